/*
 * Selects or deselects every sell car at once, using the button's selected state as the current
 * flag. The first tap selects all cars and marks the button; the next clears them. Toggling single
 * rows leaves this button alone.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.entity.SalesCarBo;

class SellCarSelectAllListener implements View.OnClickListener {

    final MySellcarActivity activity;

    SellCarSelectAllListener(MySellcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean selectAll = !activity.selectAllButton.isSelected();
        for (SalesCarBo car : activity.carList) {
            car.setSelected(selectAll);
        }
        activity.adapter.notifyDataSetChanged();
        activity.selectAllButton.setSelected(selectAll);
    }
}
