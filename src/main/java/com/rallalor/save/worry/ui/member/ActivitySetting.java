/*
 * Settings screen for the push and SMS switches, cache clearing, an update check, the about page,
 * and login or logout. initListeners sets the switches and the button label from the login state,
 * loading the SMS switch from the server only when logged in, and then binds every click and
 * switch listener. onClick dispatches by view id. Logout asks for confirmation through
 * LogoutClickListener, while a logged-out tap opens the login screen; onActivityResult then either
 * closes this screen or rebuilds it.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.jpush.JPushTool;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.ui.views.UISwitchButton;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_setting)
public class ActivitySetting extends UmenAnalyticsActivity implements
		View.OnClickListener {
	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.tv_about_us)
	private TextView aboutUsItem;
	/**
	 * Tapping this row runs ToastUtil.checkUpdate, as shown in onClick.
	 */
	@InjectView(R.id.lay_container_clear_cache)
	private View cacheClearItem;
	@InjectView(R.id.cache_size)
	private TextView cacheSizeText;
	/**
	 * This view has id tv_clear_cache, and tapping it clears the image caches in onClick.
	 */
	@InjectView(R.id.tv_clear_cache)
	private TextView versionItem;
	@InjectView(R.id.toggle_btn_jpush)
	UISwitchButton pushSwitch;
	@InjectView(R.id.toggle_btn_receive_message)
	UISwitchButton phoneMessageSwitch;
	@InjectView(R.id.setting_btn_logout)
	private Button logoutButton;

	/**
	 * Receives message 1, which is sent 3000 ms after the cache is cleared; the handling lives in
	 * SettingMessageHandler.
	 */
	Handler handler = new SettingMessageHandler(this);

	/**
	 * Also called again from onActivityResult after the login screen returns, so the button label,
	 * the switches and the listeners reflect the new login state.
	 */
	@Override
	protected void initListeners() {
		super.initListeners();

		header.setTitle(R.string.settings);

		// 通过极光推送判断推送通道是否开启
		pushSwitch.setChecked(AppContext.getInstance().isLogin() ? new JPushTool()
				.isPushEnabled() : false);

		// The SMS switch needs the server's value, so it is loaded only for a logged-in user.
		// Otherwise it is shown off, like the push switch above.
		if (appContext.isLogin()) {
			logoutButton.setText(R.string.logout_button);
			loadSettings();
		} else {
			logoutButton.setText(R.string.login_register_button);
			phoneMessageSwitch.setChecked(false);
		}
		bindClickListeners();
	}

	/**
	 * 加载设置项的数据
	 */
	public void loadSettings() {
	
		// Asks the server whether the user receives SMS messages. The reply goes to
		// SettingInfoCallback, which is given this activity and a new LoadingController.
		CarWebApi.getUserIsReceiveMsg(
				new SettingInfoCallback(this, new LoadingController(mContext)));// 用户接收短信开关

	}

	/**
	 * 绑定点击事件
	 */
	protected void bindClickListeners() {
		aboutUsItem.setOnClickListener(this);
		cacheClearItem.setOnClickListener(this);
		versionItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
		phoneMessageSwitch.setOnCheckedChangeListener(new SmsSwitchListener(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_about_us:
			startActivity(new Intent(this, ActivityAboutUs.class));
			break;
		case R.id.lay_container_clear_cache:
			ToastUtil.checkUpdate(mContext, true);
			break;
		case R.id.tv_clear_cache:
				// Clears both the on-disk and the in-memory xUtils image caches before the toast
				// is shown.
				org.xutils.x.image().clearCacheFiles();
				org.xutils.x.image().clearMemCache();
				ToastUtil.showToast(mContext, R.string.cache_deleted);
				// 3秒后异步更新‘清空缓存’
				handler.sendEmptyMessageDelayed(1, 3000);
			break;
		case R.id.setting_btn_logout:
			// The same button logs out after confirmation when logged in and opens login
			// otherwise, matching the label set in initListeners.
			if (appContext.isLogin()) {
				ToastUtil.showConfirmDialog(this, R.string.confirm_quit,
						new LogoutClickListener(this));
			} else {
				goLogin();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 进入登录页面
	 */
	final void goLogin() {
		// LoginActivity receives isexit set to true, and request code 456 is matched in
		// onActivityResult.
		Intent i = new Intent(this, LoginActivity.class);
		i.putExtra("isexit", true);
		startActivityForResult(i,456);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==456){
			// Result code 1223 from the login screen closes settings. Any other result, including
			// a cancel, re-runs initListeners to refresh the screen.
			if(resultCode==1223){
				finish();
			}else{
				initListeners();
			}
		}
		
	}
	
	
	/**
	 * 用户设置
	 */
	class SettingInfo extends BaseEntity {
		boolean isPushPhoneMessage;
	}
	
	
}
