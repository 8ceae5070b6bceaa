/*
 * Registration screen with two stages in one layout. The first form takes a phone number, a text
 * or voice code and agreement to the terms, and CarWebApi.validateCode checks them. On success
 * RegisterCallback hides formLayout, shows successLayout and points nextButton at the second
 * stage, where the password, its confirmation and an optional invite code go to
 * CarWebApi.register. A successful code request starts countDownTimer, whose task posts to
 * countDownHandler to disable both code buttons until the count ends. A captcha image loads on
 * start and reloads when tapped.
 */
package com.rallalor.save.worry.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;
import com.solsarix.base.core.ActivitySupport;

import java.util.Timer;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_register)
public class RegisterActivity extends ActivitySupport implements View.OnClickListener {

	// 标题栏
	@InjectFragment(R.id.header)
	private SimpleHeader header;

    // 注册表单
	// 手机号
	@InjectView(R.id.phone_input)
	private EditText phoneInput;
	@InjectView(R.id.image_captcha_input)
	private EditText captchaInput;
	// 验证码
	@InjectView(R.id.captcha_input)
	private EditText passwordInput;
	// 获取验证码
	@InjectView(R.id.send_code)
	TextView sendCodeButton;
	@InjectView(R.id.voice_code)
	TextView voiceCodeButton;
	// 注册表单提交按钮
	@InjectView(R.id.register_button)
	private Button registerButton;

    // 设置密码表单
    // 密码
	@InjectView(R.id.password_input)
	private EditText newPasswordInput;
	// 确认密码
	@InjectView(R.id.confirm_password)
	private EditText confirmPasswordInput;
	// 图形验证码
	@InjectView(R.id.captcha_image)
	private ImageView captchaImage;

    // 注册表单
	@InjectView(R.id.register_form)
	LinearLayout formLayout;

    // 隐私条款勾选
	@InjectView(R.id.agreement_check_box)
	private CheckBox agreementCheckBox;
    // 隐私条款链接
	@InjectView(R.id.agreement_link)
	private TextView agreementLink;

    // 表单提交成功
	@InjectView(R.id.register_success)
	LinearLayout successLayout;
	// 邀请码（非注册表单）
	@InjectView(R.id.invite_code)
	private EditText inviteCodeInput;
	// 点击进入下一步
	@InjectView(R.id.register_next_button)
	Button nextButton;

    // 倒计时相关
	Timer countDownTimer;
	// Handle更新动态倒计时
	Handler countDownHandler;

	private LoadingController loadingDialog;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The handler is built here on the main thread, so RegisterCountDownHandler updates the
        // buttons on that thread while RegisterCountDownTask posts from the Timer thread. It must
        // exist before any code request succeeds.
        countDownHandler = new RegisterCountDownHandler(this);

		initViews();
	}

	private void initViews() {
		header.setBackButton(this, 0, R.string.register);

        // 点击注册
		registerButton.setOnClickListener(new RegisterClickListener(this));
		// 点击发送验证码
		sendCodeButton.setOnClickListener(this);
		// 获取新的验证码图片
		captchaImage.setOnClickListener(this);
		// 显示注册协议
		agreementLink.setOnClickListener(this);

		voiceCodeButton.setOnClickListener(this);
		// 获取网络加载对话框
		loadingDialog = new LoadingController(mContext);

        // 显示随机验证码图片
		CarWebApi.showImageView(captchaImage, CarWebApi.API_HOST + "kaptcha/code?width=240&height=100&r=" + Math.random());
	}

	/**
	 * voice is true for the voice-code button. A voice request waits for the user to confirm a
	 * dialog, while a text request goes straight to requestValidateCode.
	 */
	private void sendVerificationCode(final boolean voice) {
        // 校验
		if (ViewUtils2.isEmpty(phoneInput)) {
			phoneInput.setError(getString(R.string.is_null));
			return;
		}
		// 获取手机号
		String phone = phoneInput.getText().toString().trim();

		// One callback serves both kinds of request, so either success starts the same countdown.
		RegisterSendCodeCallback callback = new RegisterSendCodeCallback(this, loadingDialog);

		if (voice) {
			// 请求发送语音验证码
			ToastUtil.showDialog(this, R.string.message_voice,
					new SendCodeClickListener(this, phone, callback));
		}
		else {
			// 发送文字验证码
			CarWebApi.requestValidateCode(phone, true, callback);
		}
	}

	/**
	 * 注册步骤1：点击注册，输入验证码
	 */
	final void register() {
        // 校验手机号和验证码
		if (ViewUtils2.isEmpty(phoneInput)) {
			phoneInput.setError(getString(R.string.is_null));
			return;
		}
		
		if (ViewUtils2.isEmpty(passwordInput)) {
			passwordInput.setError(getString(R.string.is_null));
			return;
		}

        // 提示勾选协议
		if (!agreementCheckBox.isChecked()) {
			ToastUtil.showToast(mContext, "请阅读并同意《省心宝用户注册协议》");
			return;
		}

        // 提交手机号和验证码
        CarWebApi.validateCode(phoneInput.getText().toString().trim(), passwordInput.getText().toString().trim(), new RegisterCallback(this, registerButton, loadingDialog));
	}

	/**
	 * 注册步骤2：输入新密码和确认密码，提交注册
	 */
	final void resetPassword() {
		// 校验
		if (ViewUtils2.isEmpty(newPasswordInput)) {
			newPasswordInput.requestFocus();
			newPasswordInput.setError(getString(R.string.is_null));
			return;
		}
		
		if (ViewUtils2.isEmpty(confirmPasswordInput)) {
			confirmPasswordInput.requestFocus();
			confirmPasswordInput.setError(getString(R.string.is_null));
			return;
		}

		// 获取输入
		String password = newPasswordInput.getText().toString().trim();
		String repeatPassword = confirmPasswordInput.getText().toString().trim();
		// The phone number from the first form is used as the username; the field keeps its text
		// after the first form is hidden.
		String username = phoneInput.getText().toString().trim();

		if (!StringUtils2.isValidPassword(password)) {
			ToastUtil.showToast(mContext, R.string.password_invalid);
			return;
		}

		if (!password.equals(repeatPassword)) {
			ToastUtil.showToast(mContext, R.string.two_password_not_equal);
			return;
		}

        // 提交注册
		CarWebApi.register(username, password, ViewUtils2.getTrimmedText(inviteCodeInput), new RegisterCommitCallback(this, nextButton, loadingDialog, username, password));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 请求发送通知验证码
			case R.id.send_code:
			// 请求发送语音验证码
			case R.id.voice_code:
				// Both code buttons share one case, and the view id decides between text and
				// voice.
				sendVerificationCode(v.getId() == R.id.voice_code);
				break;

			// 点击更换获取新的验证码图片
			case R.id.captcha_image:
				CarWebApi.showImageView(captchaImage, CarWebApi.API_HOST + "kaptcha/code?width=240&height=100&r=" + Math.random());
				break;

			// 查看注册协议
			case R.id.agreement_link:
				Intent intent = new Intent(mContext, WebViewActivity.class);
				// The terms page address comes from Info.getInstance().getDeal(4), and
				// WebViewActivity shows it under a fixed title.
				intent.putExtra("url", Info.getInstance().getDeal(4));
				intent.putExtra("title", "省心宝用户注册协议");
				startActivity(intent);
				break;
		}
	}
}
