/*
 * Confirm-button handler for ModifyDepositActivity that checks the entered deposit and, when it is
 * valid, returns it to the caller with RESULT_OK as the int extra INPUTINFO.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;

class ModifyDepositConfirmListener implements View.OnClickListener {
    final ModifyDepositActivity activity;

    ModifyDepositConfirmListener(ModifyDepositActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field only shows a tip and keeps the screen open.
        if (ViewUtils2.isEmpty(activity.inputView)) {
            ToastUtil.showTip(activity.activity, activity.getString(R.string.modify_deposit_must_input_deposit));
        } else {
            int inputValue = StringUtils2.toInt((Object) ViewUtils2.getTextOrEmpty(activity.inputView));
            // Both bounds are inclusive: with a minimum of 200 and a maximum of 600, the values
            // 200 and 600 pass, while 199 and 601 show the range tip.
            if (inputValue < activity.minValue || inputValue > activity.maxValue) {
                ToastUtil.showTip(activity.activity, activity.getString(R.string.modify_deposit_out_of_range, activity.minValue, activity.maxValue));
            } else {
                Intent data = new Intent();
                data.putExtra("INPUTINFO", inputValue);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }
}
