/*
 * Maps the validity option chosen on the quote edit form to a number of hours, shows the matching
 * label from the options array and records the hours as validTime.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class ValidTimeSheetListener extends ActionSheet.OnContentSheetSelected {
    final DarkQuoteEditActivity form;
    final String[] options;

    ValidTimeSheetListener(DarkQuoteEditActivity activity, String[] strings) {
        form = activity;
        options = strings;
    }

    @Override
    public void onClickContentSheet(View v, final int which) {
        int pos = 0;
        // Options 1 to 4 give 12, 24, 72 and 168 hours and labels 0 to 3. Any other value returns
        // early, leaving the form and modifiedParams untouched.
        switch (which) {
            case 1:
                pos = 0;
                form.validHours = 12;
                break;
            case 2:
                pos = 1;
                form.validHours = 24;
                break;
            case 3:
                pos = 2;
                form.validHours = 72;
                break;
            case 4:
                pos = 3;
                form.validHours = 168;
                break;
            default:
                return;
        }
        form.validTimeText.setText(options[pos]);
        form.modifiedParams.put("validTime", form.validHours);
    }
}
