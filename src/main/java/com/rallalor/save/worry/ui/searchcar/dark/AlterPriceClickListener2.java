/*
 * Click handler for the continue-lowering-price button. When ToastUtil.check passes for the host
 * activity, it opens the price alteration screen for this search with request code 998, and the
 * activity reloads when that screen returns.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class AlterPriceClickListener2 implements View.OnClickListener {
    final DarkSearchCarActivity searchActivity;

    AlterPriceClickListener2(DarkSearchCarActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.check(searchActivity.activity)) {
            // The ID is read from darkSearch at click time, so it reflects the most recent
            // successful load.
            new ActivityHDarkAlterSearchPrice(searchActivity.darkSearch.getBlindSearchcarID()).startActivityForResult(searchActivity.activity, 998);
        }
    }
}
