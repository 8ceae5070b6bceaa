/*
 * Turns a 1-based pick-up deadline choice into owner.withinDays. It can also open a numeric input
 * for a custom number of days.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.ActivityInput;
import com.solsarix.base.view.ActionSheet;

class ValidDaysSheetListener extends ActionSheet.OnContentSheetSelected {
    private final SearchCarPriceActivity owner;

    ValidDaysSheetListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onClickContentSheet(View view, int position) {
        // Only the three fixed choices label the deadline text at once. The custom entry waits
        // for typed input.
        if (position < 4) {
            owner.deadlineText.setText(owner.getResources().getStringArray(R.array.car_save_day)[position - 1]);
        }
        // Positions 1 to 3 give 3, 7 and 15 days. Position 4, and any other value, opens the input
        // screen.
        switch (position) {
            case 1:
                owner.withinDays = 3;
                break;
            case 2:
                owner.withinDays = 7;
                break;
            case 3:
                owner.withinDays = 15;
                break;
            case 4:
            default:
                // The input accepts 1 to 100 days in at most 3 characters. The typed value comes
                // back through owner.activity's onActivityResult under request code 271, with
                // withinDays and the label unchanged here.
                Intent intent = new Intent(owner.activity, ActivityInput.class);
                intent.putExtra("INPUT_HINT", "请输入提车时间(单位天)");
                intent.putExtra("INPUT_TYPE", 1);
                intent.putExtra("INPUT_MIN_VALUE", 1);
                intent.putExtra("INPUT_MAX_VALUE", 100);
                intent.putExtra("INPUT_LENGTH", 3);
                intent.putExtra("INPUT_IS_SINGLE", true);
                intent.putExtra("INPUT_TITLE", "提车时间");
                owner.activity.startActivityForResult(intent, 271);
                break;
        }
    }
}
