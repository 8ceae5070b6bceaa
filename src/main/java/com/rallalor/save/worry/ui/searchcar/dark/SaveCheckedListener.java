/*
 * Ties the divider's visibility to the check state: checked shows it and unchecked hides it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.widget.CompoundButton;

import com.rallalor.save.worry.helper.ViewHelper;

class SaveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final SearchCarPriceActivity owner;

    SaveCheckedListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewHelper.setVisible(owner.divider, isChecked);
    }
}
