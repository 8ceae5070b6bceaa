/*
 * After a login check, opens the order detail screen for the loaded search's order id with request
 * code 344. It reads search, so it works only once a detail load has filled it.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class OrderClickListener implements View.OnClickListener {

    final MyBidSearchDetailFragment parent;

    OrderClickListener(MyBidSearchDetailFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.checkLogin(parent.activity)) {
            new MyBuyDetailActivity(parent.search.getDarkPoolOderId()).startActivityForResult(
                    parent.activity, 344);
        }
    }

}
