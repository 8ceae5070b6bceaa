/*
 * Checks or unchecks every search car at once, using the button's selected state as the current
 * flag. The first tap checks all cars and marks the button; the next unchecks all. Toggling single
 * rows does not change this button.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.entity.SearchCarBo;

class SearchCarSelectAllListener implements View.OnClickListener {

    final MySearchcarActivity activity;

    SearchCarSelectAllListener(MySearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean selectAll = !activity.selectAllButton.isSelected();
        for (SearchCarBo car : activity.carList) {
            car.setChecked(selectAll);
        }
        activity.adapter.notifyDataSetChanged();
        activity.selectAllButton.setSelected(selectAll);
    }
}
