/*
 * Opens CarBrandActivity for a result with request code 256; the result returns to the
 * HangQiView's activity under that code.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.chooser.CarBrandActivity;

/*
 * 汽车品牌点击监听器
 */
class CarBrandClickListener implements View.OnClickListener {

    final HangQiView hangQi;

    CarBrandClickListener(HangQiView hangQi) {
        this.hangQi = hangQi;
    }

    @Override
    public void onClick(View v) {
        hangQi.activity.startActivityForResult(
                new Intent(hangQi.activity, CarBrandActivity.class), 256);
    }
}
