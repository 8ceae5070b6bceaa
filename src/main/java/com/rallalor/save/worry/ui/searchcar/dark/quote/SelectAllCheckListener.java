/*
 * Keeps the select-all box in step with the requirement boxes. Checking a box sets select-all only
 * when every box in requirementChecks is checked, and unchecking a box clears it.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityHDarkSubmitQuote activity;

    SelectAllCheckListener(ActivityHDarkSubmitQuote act) {
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            boolean isAllChecked = true;
            // An empty requirementChecks leaves isAllChecked true, so select-all becomes checked.
            for (CheckBox check : activity.requirementChecks) {
                if (!check.isChecked()) {
                    isAllChecked = false;
                    break;
                }
            }
            activity.selectAllCheck.setChecked(isAllChecked);
        } else {
            activity.selectAllCheck.setChecked(false);
        }
    }
}
