/*
 * Closes the info screen after the success dialog. When the screen was shown during first-time
 * setup, it first opens identity verification.
 */
package com.rallalor.save.worry.ui.member.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.member.IdentityVerifiedActivity;

class FinishClickListener implements View.OnClickListener{
	
	final InfoSubmitCallback callback;

	FinishClickListener(InfoSubmitCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if(callback.activity.isFirst){
			callback.activity.startActivity(new Intent(callback.activity.mContext, IdentityVerifiedActivity.class));
		}
		// RESULT_OK makes MemberInfoPlanActivity redraw its status for request 123.
		callback.activity.setResult(Activity.RESULT_OK);
		callback.activity.finish();
	}
}
