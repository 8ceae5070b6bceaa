/*
 * Applies the sale-mode choice from an action sheet to EntrustSearchcarActivity.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class SearchModeSheetListener extends ActionSheet.OnContentSheetSelected {
    final EntrustSearchcarActivity activity;
    final String[] sheetItems;

    SearchModeSheetListener(EntrustSearchcarActivity activity, String[] sheetItems) {
        this.activity = activity;
        this.sheetItems = sheetItems;
    }

    @Override
    public void onClickContentSheet(View view, int which) {
        // Index 0 is ignored; 1 sets saleMode 0 and any higher index sets 1, and the label is
        // taken from sheetItems shifted by one, so 2 shows sheetItems[1].
        if (which > 0) {
            activity.saleMode = (which == 1 ? 0 : 1);
            activity.saleTypeText.setText(sheetItems[which - 1]);
        }
    }

}
