/*
 * Click handler on the dark-search screen that opens ActivityHDarkAlterSearchPrice for the current
 * search's id, but only when ToastUtil.canProceed allows it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class PriceAlterClickListener implements View.OnClickListener {
    final DarkSearchCarActivity owner;

    PriceAlterClickListener(DarkSearchCarActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canProceed(owner.activity)) {
            // The result comes back under request code 998, the same code the bid screen's price
            // listeners use.
            new ActivityHDarkAlterSearchPrice(owner.darkSearch.getBlindSearchcarID()).startActivityForResult(owner.activity, 998);
        }
    }

}
