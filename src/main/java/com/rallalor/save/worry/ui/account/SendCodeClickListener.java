/*
 * Confirm handler of the voice-code dialog during registration. It requests a voice code for the
 * phone number read when the dialog opened, using the given callback, so a success starts the
 * registration countdown.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;

/**
 * 确认后请求发送语音验证码
 */
class SendCodeClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    final String phone;
    final RequestCallback callback;

    SendCodeClickListener(RegisterActivity activity, String phone, RequestCallback callback) {
        this.activity = activity;

        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.requestVoiceCode(phone, callback);
    }
}
