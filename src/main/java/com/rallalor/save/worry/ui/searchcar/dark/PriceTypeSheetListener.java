package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet;

/**
 * Maps a 1-based quotation-source sheet choice to owner.quoteDays and shows its label from
 * R.array.quotation_source.
 */
class PriceTypeSheetListener extends ActionSheet.OnContentSheetSelected {
    private final SearchCarPriceActivity owner;

    PriceTypeSheetListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onClickContentSheet(View view, int position) {
        // Position 1 gives 1, position 2 gives 5, and any other gives position - 1. Position 4,
        // for example, gives 3, and the label is entry 3 of the array.
        switch (position) {
            case 1:
                owner.quoteDays = 1;
                break;
            case 2:
                owner.quoteDays = 5;
                break;
            default:
                owner.quoteDays = position - 1;
                break;
        }
        owner.sourceText.setText(owner.getResources().getStringArray(R.array.quotation_source)[position - 1]);
    }
}
