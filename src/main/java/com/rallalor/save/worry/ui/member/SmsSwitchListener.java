/*
 * Reacts to the SMS switch. For logged-in users it sends the new setting to the server, and
 * turning the switch off needs a confirmation first. Logged-out users get a toast instead.
 */
package com.rallalor.save.worry.ui.member;

import android.widget.CompoundButton;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/**
 * 短信开关监听
 */
class SmsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ActivitySetting setting;

    SmsSwitchListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (setting.appContext.isLogin()) {
            LoadingController loadingController = new LoadingController(setting.mContext);
            // A new loading controller and SmsToggleCallback are built on each toggle; the
            // callback records isChecked so that a failed request undoes that exact change.
            RequestCallback callback = new SmsToggleCallback(this, loadingController, isChecked);
            // Only turning the switch off asks for confirmation; turning it on is sent at once.
            if (!isChecked) {
                ToastUtil.showConfirmDialogWithButtons(setting.mContext, "关闭", "取消", "短信开关关闭后，将不会收到短信提示信息。是否关闭短信开关？",
                        new SmsConfirmClickListener(this, isChecked, callback),
                        new SmsRevertListener(this));
            } else {
                CarWebApi.setUserIsReceiveMsg(isChecked, callback);
            }
        } else {
            ToastUtil.showToast("登录后才可设置此项");
            // Only an attempt to turn the switch on is reset. The reset calls this method again
            // with false; the user is still logged out, so the toast is shown a second time.
            if (isChecked){
                setting.phoneMessageSwitch.setChecked(false);
            }
        }
    }

}
