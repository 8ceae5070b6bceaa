/*
 * Click handler for the view-order button shown after a successful bid. When ToastUtil.check
 * passes, it opens the buy detail screen for the search's dark pool order ID, which is read from
 * darkSearch at click time.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.ui.member.mydark.MyBuyDetailActivity;
import com.rallalor.save.worry.helper.ToastUtil;

class MyDarkOrderClickListener2 implements View.OnClickListener {
    final DarkSearchCarActivity searchActivity;

    MyDarkOrderClickListener2(DarkSearchCarActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {

        if (ToastUtil.check(searchActivity.activity)) {
            new MyBuyDetailActivity(searchActivity.darkSearch.getDarkPoolOderId()).startActivity(searchActivity.activity);
        }
    }
}
