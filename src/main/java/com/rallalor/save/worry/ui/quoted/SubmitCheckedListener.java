/*
 * Shows the accessory panel on the submit screen while the toggle is checked and sets it to GONE,
 * removing it from the layout, when unchecked.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;
import android.widget.CompoundButton;

class SubmitCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final QuotedPriceSubmitActivity activity;

    SubmitCheckedListener(QuotedPriceSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.accessoryPanel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
