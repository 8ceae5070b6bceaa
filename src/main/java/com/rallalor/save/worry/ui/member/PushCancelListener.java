/*
 * Confirm action of the turn-off-push dialog. It disables push through a new JPushTool, using the
 * settings activity's context reached through the switch listener.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.jpush.JPushTool;

class PushCancelListener implements View.OnClickListener {

    final PushSwitchListener parent;

    PushCancelListener(PushSwitchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        JPushTool jp = new JPushTool();
        jp.setPushEnabled(parent.setting.mContext, false);
    }

}
