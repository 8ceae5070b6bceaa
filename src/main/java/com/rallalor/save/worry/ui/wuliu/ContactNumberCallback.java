/*
 * Handles the reply to the customer-service number request. It caches the number in
 * LogisticsApi.contactNumber and shows it, or shows a failure toast.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.content.Context;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import org.json.JSONObject;

final class ContactNumberCallback extends RequestCallback {

	final Context context;
	
	ContactNumberCallback(LoadingController loadingController, Context context) {
		super(loadingController);
		this.context = context;
	}

	@Override
	public void onCommit(ResponseData response) {
		JSONObject jsonObject = response.getJsonObject();
		if (jsonObject != null) {
			// The shared static is assigned even when the value is blank, so a later
			// fetchContactNumber call asks the server again. optString returns an empty string
			// when the key is missing.
			LogisticsApi.contactNumber = jsonObject.optString("contactNumber");
			if (!StringUtils2.isBlank(LogisticsApi.contactNumber)) {
				ToastUtil.show(context, LogisticsApi.contactNumber, context.getString(R.string.dialog_title));
				return;
			}
		}
		ToastUtil.show("获取客服电话失败");
	}
}
