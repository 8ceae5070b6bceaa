/*
 * Applies the delivery-date choice from an action sheet on the quote edit form. The first three
 * options map to fixed day counts and are written to the label and to modifiedParams. Any later
 * option opens ActivityInput to enter a custom day count, with request code 0x103.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.ActivityInput;
import com.solsarix.base.view.ActionSheet;

class DeliveryDateSheetListener extends ActionSheet.OnContentSheetSelected {
    final DarkQuoteEditActivity form;

    DeliveryDateSheetListener(DarkQuoteEditActivity activity) {
        form = activity;
    }

    @Override
    public void onClickContentSheet(View v, final int which) {
        // Only the three preset options have a label; which starts at 1, so option 2 reads entry 1
        // of deliver_car_date.
        if (which < 4) {
            final String deliveryDate = form.getResources().getStringArray(R.array.deliver_car_date)[which - 1];
            form.deliveryDateText.setText(deliveryDate);
            form.modifiedParams.put("deliveryCarDate", deliveryDate);
        }
        switch (which) {
            case 1:
                form.deliveryDays = 3;
                break;
            case 2:
                form.deliveryDays = 7;
                break;
            case 3:
                form.deliveryDays = 15;
                break;
            default:
                // custom number of days is entered on the input screen
                Intent intent = new Intent(form.activity, ActivityInput.class);
                intent.putExtra("INPUT_HINT", "请输入提车时间(单位天)");
                // The input screen is set up for a single numeric value of at most three digits,
                // between 1 and 100 days.
                intent.putExtra("INPUT_TYPE", 1);
                intent.putExtra("INPUT_MIN_VALUE", 1);
                intent.putExtra("INPUT_MAX_VALUE", 100);
                intent.putExtra("INPUT_LENGTH", 3);
                intent.putExtra("INPUT_IS_SINGLE", true);
                intent.putExtra("INPUT_TITLE", "提车时间");
                form.activity.startActivityForResult(intent, 0x103);
                break;
        }
        // For the custom option no day count is known yet, so maxDeliveryCarDate is left unchanged
        // here.
        if (which < 4) {
            form.modifiedParams.put("maxDeliveryCarDate", form.deliveryDays);
        }
    }
}
