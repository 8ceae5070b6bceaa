/*
 * Opens MyBuyDetailActivity for a tapped bid-order row, but only when ToastUtil.isLoggedIn returns
 * true for the fragment's activity.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.helper.ToastUtil;

class BuyItemClickListener implements AdapterView.OnItemClickListener {

    final BuyBidListFragment fragment;

    BuyItemClickListener(BuyBidListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (ToastUtil.isLoggedIn(fragment.activity)) {
            // The cast holds because MyBuyAdapter is built over buyList; the row's
            // getDarkPoolOderId value is passed to the detail screen.
            EntityDarkMyBuyList data = (EntityDarkMyBuyList) adapterView.getItemAtPosition(i);
            MyBuyDetailActivity commitActivity =
                    new MyBuyDetailActivity(data.getDarkPoolOderId());
            commitActivity.startActivity(fragment.activity);
        }
    }

}
