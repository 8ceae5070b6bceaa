/*
 * Action-sheet callback for the first option row: it stores the picked index on the owning
 * activity and shows that array entry at index minus one, so indexes are one-based.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet.OnContentSheetSelected;

class FirstOptionSheetListener extends OnContentSheetSelected {
    final SearchCarPriceActivity owner;

    FirstOptionSheetListener(SearchCarPriceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClickContentSheet(View v, int index) {
        owner.firstOptionIndex = index;
        owner.optionText1.setText(owner.getResources().getStringArray(R.array.invoice_requirements)[owner.firstOptionIndex - 1]);
    }
}
