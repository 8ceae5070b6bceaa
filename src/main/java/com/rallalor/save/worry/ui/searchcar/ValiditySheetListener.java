/*
 * Sets EntrustSearchcarActivity's validity period in days from an action-sheet choice and shows
 * the matching label.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class ValiditySheetListener extends ActionSheet.OnContentSheetSelected {
    final EntrustSearchcarActivity activity;

    ValiditySheetListener(EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickContentSheet(View view, int which) {
        switch (which) {
            case 1:
                activity.validDays = 1;
                break;
            case 2:
                activity.validDays = 3;
                break;
            case 3:
                activity.validDays = 7;
                break;
            case 4:
                activity.validDays = 15;
                break;
            case 5:
                activity.validDays = 30;
                break;
            // Any index outside 1 to 5, including 0, changes nothing; returning here also keeps
            // validDayOptions[which - 1] from being read out of range.
            default:
                return;
        }
        // Labels are offset by one: choosing 3 stores 7 days and shows validDayOptions[2].
        String string = EntrustSearchcarActivity.validDayOptions[which - 1];
        activity.validDaysText.setText(string);
    }

}
