/*
 * Submit handler for the logistics feedback screen. It checks that the network is available, hides
 * the keyboard and rejects empty text with a toast. It then sends the trimmed text and the current
 * user's account through LogisticsApi.submitFeedback, and FeedbackCommitCallback handles the
 * reply.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;

class FeedbackClickListener implements View.OnClickListener
{
	final ActivityLogisticsFeedback activity;
	
	FeedbackClickListener(ActivityLogisticsFeedback helpActivity)
	{
		this.activity = helpActivity;
	}

	@Override
	public void onClick(View v)
	{
		if (!ToastUtil.isNetworkAvailable(activity.mContext)) {
			return;
		}
		// The keyboard is hidden before the empty check, so it closes even when the submit is
		// rejected.
		ViewUtils2.hideKeyboard(activity.mContext, new View[]{activity.contentEditText});
		if(ViewUtils2.isEmpty(activity.contentEditText))
		{
			ToastUtil.showMessage("请输入您要的线路");
			return;
		}
		UserBo user = AppContext.getInstance().getUser_2();
		LogisticsApi.submitFeedback(ViewUtils2.getTrimmedText(activity.contentEditText), user.getUserAccount(), new FeedbackCommitCallback(FeedbackClickListener.this, activity.submitText, activity.loadingDialog));
	}
	
}
