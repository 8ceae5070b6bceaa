/*
 * Two-step password recovery screen held in a ViewSwitcher. First the phone number and SMS code
 * are checked with CarWebApi.validateCode; on success ViewSwitchCallback shows the next view,
 * where a new password is entered and sent with CarWebApi.resetPassword. Sending a code starts a
 * one-second Timer whose CountDownTask posts to countDownHandler, which keeps the send button
 * unclickable until the count reaches zero. The listener and callback classes hold this activity
 * and call its package-private methods and fields.
 */
package com.rallalor.save.worry.ui.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.Timer;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_find_password)
public class FindPasswordActivity extends UmenAnalyticsActivity {

    @InjectFragment(R.id.header)
    private SimpleHeader header;

    @InjectView(R.id.phone_input)
    private EditText phoneInput;
    @InjectView(R.id.captcha_input)
    private EditText passwordInput;
    @InjectView(R.id.send_code)
    TextView sendCodeButton;

    @InjectView(R.id.password_input)
    private EditText newPasswordInput;
    @InjectView(R.id.confirm_password)
    private EditText confirmPasswordInput;

    @InjectView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;
    @InjectView(R.id.next_button)
    private Button nextButton;
    @InjectView(R.id.submit_button)
    private Button submitButton;

    private LoadingController loadingDialog;
    Timer countDownTimer;


    @SuppressLint("HandlerLeak")
    Handler countDownHandler = new CountDownHandler(this);


    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * This class never calls this override, and onCreate here only calls super. The listeners and
     * loadingDialog are set up wherever the base class invokes this hook.
     */
    @Override
    protected void initViews() {
        header.setTitle(R.string.find_password);
        nextButton.setOnClickListener(new ResetPasswordListener(this));
        submitButton.setOnClickListener(new SubmitPasswordListener(this));
        sendCodeButton.setOnClickListener(new SendCodeListener(this));

        loadingDialog = new LoadingController(mContext);
    }

    /**
     * secondTry chooses a voice code instead of an SMS code; SendCodeListener always passes false.
     */
    final void sendVerificationCode(boolean secondTry) {
        // A true result from requireNonEmpty means a field is empty, and the method stops without
        // making a request.
        if(ViewUtils2.requireNonEmpty(mContext, new TextView[]{phoneInput})) {
            return;
        }

        // 获取手机号
        String phone = phoneInput.getText().toString().trim();

        // 发送验证码
        FindPasswordSendCallback callback = new FindPasswordSendCallback(this, loadingDialog);
        if(secondTry) {
            CarWebApi.requestVoiceCode(phone, callback);
        }
        else {
            CarWebApi.requestValidateCode(phone, false, callback);
        }
    }

    final void startCountDown() {
        countDownTimer = new Timer();
        // The first tick comes after one second, then one every second. Each call replaces
        // countDownTimer, which CountDownHandler cancels when the count reaches zero.
        countDownTimer.schedule(new CountDownTask(this), 1000, 1000);
    }

    /**
     * 提交手机号和验证码，重置密码
     */
    final void resetPassword() {
        // Step one needs both the phone field and the code field filled; passwordInput is bound to
        // the captcha input.
        if(ViewUtils2.requireNonEmpty(mContext, new TextView[]{phoneInput, passwordInput})) {
            return;
        }

        String phone = phoneInput.getText().toString().trim();
        String captcha = passwordInput.getText().toString().trim();

        // nextButton and the loading controller go to the callback, and ViewSwitchCallback
        // advances the switcher only on success.
        CarWebApi.validateCode(phone, captcha, new ViewSwitchCallback(this, nextButton, loadingDialog));
    }

    /**
     * 提交新密码
     */
    final void submitNewPassword() {
        if(ViewUtils2.requireNonEmpty(mContext, new TextView[]{newPasswordInput, confirmPasswordInput})) {
            return;
        }

        // The phone is read again from step one's field, which keeps its text after the view
        // switch.
        String phone = phoneInput.getText().toString().trim();
        // Passwords are not trimmed here, so surrounding spaces count in both the validity check
        // and the match check.
        String password = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        if(!StringUtils2.isValidPassword(password)) {
            ToastUtil.showToast(mContext, R.string.password_invalid);
            return;
        }
        if(!password.equals(confirmPassword)) {
            ToastUtil.showToast(mContext, R.string.two_password_not_equal);
            return;
        }

        // On success, FinishCallback closes this screen and shows the server message.
        CarWebApi.resetPassword(phone, password, new FinishCallback(this, submitButton, loadingDialog));
    }
}
