/*
 * Reacts to the push switch. Turning it on enables push only if checkPushAvailable passes;
 * otherwise the switch is set back off. Turning it off first asks for confirmation, with
 * PushCancelListener and PushRevertListener as the dialog's two actions.
 */
package com.rallalor.save.worry.ui.member;

import android.widget.CompoundButton;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.jpush.JPushTool;

/**
 * 推送开关监听
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ActivitySetting setting;

    PushSwitchListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (ToastUtil.checkPushAvailable(setting.mContext)) {
                JPushTool jp = new JPushTool();
                jp.setPushEnabled(setting.mContext, true);
            } else {
                // The listener is detached around setChecked(false) so that the reset does not
                // call this method again and open the turn-off confirmation dialog.
                setting.pushSwitch.setOnCheckedChangeListener(null);
                setting.pushSwitch.setChecked(false);
                setting.pushSwitch.setOnCheckedChangeListener(this);
            }
        } else {
            ToastUtil.showConfirmDialog(setting,
                    "关闭推送",
                    "关闭后将不会接收到普通寻车的主营品牌推送,是否关闭推送?",
                    new PushCancelListener(this),
                    new PushRevertListener(this));
        }
    }
}
