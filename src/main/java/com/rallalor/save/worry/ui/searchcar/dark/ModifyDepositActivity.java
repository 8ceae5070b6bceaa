/*
 * Screen for entering a new deposit amount on a shared keyboard layout. initListeners reads the
 * minimum from the launching intent, sets the maximum to three times that value and shows the
 * range. ModifyDepositConfirmListener then checks the input against minValue and maxValue.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import roboguice.inject.InjectView;

public class ModifyDepositActivity extends ActivityHelper {

    @InjectView(R.id.base_edittext)
    EditText inputView;

    @InjectView(R.id.deposit_range_tv)
    private TextView rangeView;
    int maxValue;
    int minValue;

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_base_keyboard);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("修改订金");
        header.setRightButton(R.string.confirm_btn, null, new ModifyDepositConfirmListener(this));
        minValue = getIntent().getIntExtra("INPUT_MIN_VALUE", 0);
        // For example, an INPUT_MIN_VALUE of 200 gives a range of 200 to 600, while a missing
        // extra gives 0 to 0.
        maxValue = minValue * 3;
        rangeView.setText(String.format("可修改范围：%d 至 %d", minValue, maxValue));
    }

    @Override
    public void unregisterLoginReceiver() {
        // The soft keyboard is hidden before the base class runs its own unregister step.
        ViewUtils2.hideKeyboard(this.activity, inputView);
        super.unregisterLoginReceiver();
    }
}
