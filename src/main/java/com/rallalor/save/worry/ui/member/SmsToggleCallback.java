/*
 * Callback for the SMS switch request. Success needs no action because the switch already shows
 * the new state; failure flips the switch back.
 */
package com.rallalor.save.worry.ui.member;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SmsToggleCallback extends RequestCallback {

    final SmsSwitchListener outer;
    final boolean isChecked;

    SmsToggleCallback(SmsSwitchListener outer, LoadingController loadingController, boolean isChecked) {
        super(loadingController);
        this.outer = outer;
        this.isChecked = isChecked;
    }

    @Override
    public void onCommit(ResponseData data) {

    }

    @Override
    public void onFailure() {
        // Restores the state from before the toggle; for example, a failed request to turn SMS off
        // (false) sets the switch back to true.
        outer.setting.phoneMessageSwitch.setChecked(!isChecked, false);
    }

}
