/*
 * Handles a successful info submission: it marks the user as under review and says so in a dialog
 * that finishes the screen.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class InfoSubmitCallback extends RequestCallback{
	
	final MemberInfoActivity activity;

	InfoSubmitCallback(MemberInfoActivity activity, View buttonView, LoadingController loadingView) {
		super(buttonView, loadingView);
		this.activity = activity;
	}

	@Override
	public void onCommit(ResponseData response){
		// Status 2 is the review state in both member screens; setting it here updates the session
		// before the reload returns.
		activity.appContext.getLoginSession().getUser().setCheckStatus(2);
		activity.appContext.reLoadUserInfo();
		ToastUtil.showMessageDialog(activity.mContext, "信息提交成功，客服将尽快审核您的信息。审核通过后，您将获得更多权限。",
				new FinishClickListener(this));
	}
	
}
