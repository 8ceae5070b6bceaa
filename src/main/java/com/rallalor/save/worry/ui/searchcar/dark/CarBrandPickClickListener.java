/*
 * Opens the car-brand chooser for a result with request code 256. The choice returns through
 * owner.activity's onActivityResult under that code.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.chooser.CarBrandActivity;

class CarBrandPickClickListener implements View.OnClickListener {
    private final SearchCarPriceActivity owner;

    CarBrandPickClickListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivityForResult(new Intent(owner.activity, CarBrandActivity.class), 256);
    }
}
