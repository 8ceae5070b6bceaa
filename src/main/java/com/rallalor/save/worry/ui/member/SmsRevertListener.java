/*
 * Cancel action of the turn-off-SMS dialog: it turns the SMS switch back on.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

class SmsRevertListener implements View.OnClickListener {

    final SmsSwitchListener outer;

    SmsRevertListener(SmsSwitchListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // The switch listener is still attached, so this calls SmsSwitchListener with true, which
        // sends an enable request when the user is logged in.
        outer.setting.phoneMessageSwitch.setChecked(true);
    }

}
