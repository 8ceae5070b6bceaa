/*
 * Runs the actual info submission once the user confirms the submit dialog.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;

class SubmitClickListener implements View.OnClickListener{
	
	final MemberInfoActivity activity;

	SubmitClickListener(MemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.doCommit();
	}
}
