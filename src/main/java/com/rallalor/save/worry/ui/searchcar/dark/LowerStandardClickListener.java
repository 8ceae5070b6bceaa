/*
 * Listener for the not-matched dialog. It resets the price view to the listing's official price
 * with an empty second argument and clears the price input. The screen stays open, so a new price
 * can be entered.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class LowerStandardClickListener implements View.OnClickListener {

    final ModifyPriceCallback parent;
    LowerStandardClickListener(ModifyPriceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.priceView.setHangQing(parent.activity.activity, parent.activity.darkSearch.getOfficialPrice(), "");
        parent.activity.priceEdit.setText("");

    }
}
