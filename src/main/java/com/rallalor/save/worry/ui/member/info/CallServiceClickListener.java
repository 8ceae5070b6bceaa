/*
 * Opens a dialog to call the service phone number, which comes from the injected app context, with
 * a fixed alert message from resources.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;

class CallServiceClickListener implements View.OnClickListener{
	final MemberInfoPlanActivity activity;

	CallServiceClickListener(MemberInfoPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.showCallDialog(activity.mContext, activity.appContext4.getPhoneService(), activity.getString(R.string.msg_phone_service_alert));
	}
}
