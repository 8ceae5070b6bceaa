/*
 * Handles taps on the submit row, which is shown when the info cannot be edited, based on the
 * user's check status.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class ContactServiceClickListener implements View.OnClickListener{
	final MemberInfoActivity activity;
	
	ContactServiceClickListener(MemberInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int status = activity.appContext.getUser_2().getCheckStatus();
		String message;
		// Statuses 0 and 1 open a call dialog to the service number, each with its own message;
		// status 2 only shows a toast; any other value does nothing.
		switch(status){
		case 0:
			message = "账号已被停用，请联系客服";
			break;
		case 1:
			message = "如需修改个人信息，请联系客服";
			break;
		case 2:
			ToastUtil.showMessage(activity.mContext, "您个人信息正在审核，请耐心等待");
			return;
		default:
			return;
		}
		ToastUtil.showCallDialog(activity.mContext, activity.appContext.getPhoneService(), message);
	}
	
}
