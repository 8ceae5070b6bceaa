/*
 * Closes the feedback screen when the success dialog's button is clicked, reaching the screen
 * through the callback and its click listener.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final FeedbackCommitCallback owner;
	
	FinishClickListener(FeedbackCommitCallback commitCallback)
	{
		this.owner = commitCallback;
	}

	@Override
	public void onClick(View v)
	{
		owner.owner.activity.finish();
	}
	
}
