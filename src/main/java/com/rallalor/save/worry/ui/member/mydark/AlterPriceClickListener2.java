/*
 * Handles the adjust-price button on the bid detail page. After a login check, it opens the
 * price-adjustment screen for the loaded search's id, turned into a string, with request code 998.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.ActivityHDarkAlterSearchPrice;

class AlterPriceClickListener2 implements View.OnClickListener{

    final MyBidSearchDetailFragment parent;
    AlterPriceClickListener2(MyBidSearchDetailFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.checkLogin(parent.activity)) {
            new ActivityHDarkAlterSearchPrice(
                    parent.search.getBlindSearchcarID() + "")
                    .startActivityForResult(parent.activity,
                            998);
        }
    }

}
