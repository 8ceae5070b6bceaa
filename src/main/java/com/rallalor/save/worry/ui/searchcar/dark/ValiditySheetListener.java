/*
 * Action-sheet callback for the validity row: it saves the picked index on the activity and shows
 * the matching array entry at index minus one, so indexes are one-based.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet.OnContentSheetSelected;

class ValiditySheetListener extends OnContentSheetSelected {
    final SearchCarPriceActivity owner;

    ValiditySheetListener(SearchCarPriceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClickContentSheet(View v, int index) {
        owner.validityIndex = index;
        owner.periodText.setText(owner.getResources().getStringArray(R.array.certification_requirements)[owner.validityIndex - 1]);
    }
}
