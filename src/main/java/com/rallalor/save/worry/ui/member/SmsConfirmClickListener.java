/*
 * Confirm action of the turn-off-SMS dialog. It sends the captured switch state to the server with
 * the callback that SmsSwitchListener built, so a failed request is undone by SmsToggleCallback.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;

class SmsConfirmClickListener implements View.OnClickListener {

    final SmsSwitchListener outer;
    /**
     * SmsSwitchListener passes false here, because it only opens the dialog when the switch is
     * turned off.
     */
    final boolean isChecked;
    final RequestCallback callback;

    SmsConfirmClickListener(SmsSwitchListener outer, boolean isChecked, RequestCallback callback) {
        this.outer = outer;
        this.isChecked = isChecked;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        CarWebApi.setUserIsReceiveMsg(isChecked,callback);
    }

}
