/*
 * Handles a successful password change. It shows the server message, blanks the stored password in
 * the account_config preferences, closes the change screen and opens LoginActivity with an isexit
 * extra.
 */
package com.rallalor.save.worry.ui.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class AlterPasswordCallback extends RequestCallback {

	final AlterPasswordListener listener;
	AlterPasswordCallback(AlterPasswordListener listener, View button, LoadingController loadingDialog) {
		super(button, loadingDialog);
		this.listener = listener;
	}

	@Override
	public void onCommit(ResponseData response) {
		ToastUtil.showToast(response.getMessage());
		//清除缓存
		SharedPreferences config = listener.activity.getSharedPreferences("account_config",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		// LoginActivity pre-fills its password field from this key, so overwriting it with an
		// empty string leaves that field empty next time.
		editor.putString("password", "");
		editor.commit();
		// Finishing before starting login removes the change screen from the back stack, so
		// pressing back on the login screen does not return to it.
		listener.activity.finish();
		//返回登录
		Intent intent = new Intent(listener.activity.mContext, LoginActivity.class);
		intent.putExtra("isexit", true);
		listener.activity.startActivity(intent);
	}

}
