/*
 * After a login check, starts the search-price screen to post a new search. Unlike the other
 * actions, it passes no id and uses startActivity rather than startActivityForResult.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.SearchCarPriceActivity;

class RepostClickListener implements View.OnClickListener {

    final MyBidSearchDetailFragment parent;

    RepostClickListener(MyBidSearchDetailFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.checkLogin(parent.activity)) {
            new SearchCarPriceActivity().startActivity(parent.activity);
        }
    }

}
