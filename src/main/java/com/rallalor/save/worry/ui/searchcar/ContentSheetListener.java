/*
 * Stores the search intention picked in an action sheet, both as label text and as the activity's
 * carKind.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet.OnContentSheetSelected;

class ContentSheetListener extends OnContentSheetSelected {
    final EntrustSearchcarActivity activity;

    ContentSheetListener( EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickContentSheet(View parent, int index) {
        activity.searchStatusText
                .setText(index == 1 ? R.string.intention_very
                        : index == 2 ? R.string.intention_normal
                        : R.string.intention_difficult);
        // carKind is zero-based: index 1 gives 0, 2 gives 1, and 3 gives 2 with the difficult
        // text; any other index also shows the difficult text.
        activity.carKind = index - 1;
    }
}
