/*
 * Turns an action-sheet pick into a validity period in hours on the search activity and shows the
 * matching label.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class DurationSheetListener extends ActionSheet.OnContentSheetSelected {
    private final SearchCarPriceActivity owner;
    private final String[] durationLabels;

    DurationSheetListener(SearchCarPriceActivity searchActivity, String[] labels) {
        this.owner = searchActivity;
        this.durationLabels = labels;
    }

    @Override
    public void onClickContentSheet(View v, int position) {
        // Positions are 1-based: 1 to 4 map to 12, 24, 72 and 168 hours and to labels[position -
        // 1]. Any other position changes nothing.
        switch (position) {
            case 1:
                owner.validHours = 12;
                owner.durationText.setText(durationLabels[0]);
                break;
            case 2:
                owner.validHours = 24;
                owner.durationText.setText(durationLabels[1]);
                break;
            case 3:
                owner.validHours = 72;
                owner.durationText.setText(durationLabels[2]);
                break;
            case 4:
                owner.validHours = 168;
                owner.durationText.setText(durationLabels[3]);
                break;
        }
    }
}
