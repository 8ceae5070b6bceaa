/*
 * Maps the production-date option chosen on the quote edit form to a type code, shows the option's
 * label and records the code as produceDateType.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet;

class ProduceDateSheetListener extends ActionSheet.OnContentSheetSelected {
    final DarkQuoteEditActivity form;

    ProduceDateSheetListener(DarkQuoteEditActivity activity) {
        form = activity;
    }

    @Override
    public void onClickContentSheet(View v, final int which) {
        // Codes differ from positions: option 1 gives 1, option 2 gives 5, and option n from 3 on
        // gives n-1, so option 3 gives 2 and option 4 gives 3.
        switch (which) {
            case 1:
                form.defaultProduceDateType = 1;
                break;
            case 2:
                form.defaultProduceDateType = 5;
                break;
            default:
                form.defaultProduceDateType = which - 1;
        }
        form.produceDateText.setText(form.getResources().getStringArray(R.array.auto_produce_date)[which - 1]);
        form.modifiedParams.put("produceDateType", form.defaultProduceDateType);
    }
}
