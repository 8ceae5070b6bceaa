/*
 * Opens the detail page for a tapped row of the bid-search list after a login check. The row's
 * item is cast to SearchCarBo, and its car id becomes the new page's bidId.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ToastUtil;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final MyBidSearchListFragment parent;

    ItemClickListener(MyBidSearchListFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,
                            View view,
                            int i,
                            long l) {
        if (!ToastUtil.checkLogin(parent.activity)) {
            return;
        }
        Object item = adapterView.getItemAtPosition(i);
        SearchCarBo searchCar = (SearchCarBo) item;

        // That car id is what the detail page later sends as bidId, both to load the detail and to
        // cancel the search.
        MyBidSearchDetailFragment page = new MyBidSearchDetailFragment(searchCar.getCarID());
        page.startActivity(parent.activity);
    }

}
