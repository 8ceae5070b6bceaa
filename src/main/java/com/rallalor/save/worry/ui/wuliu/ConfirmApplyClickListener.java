/*
 * Each click asks LogisticsApi to fetch the contact number, using the confirm-apply screen's
 * context; the clicked view is ignored.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class ConfirmApplyClickListener implements View.OnClickListener
{
	final ActivityLogisticsConfirmApply activity;
	
	ConfirmApplyClickListener(ActivityLogisticsConfirmApply applyActivity)
	{
		this.activity = applyActivity;
	}

	@Override
	public void onClick(View view)
	{
		LogisticsApi.fetchContactNumber(activity.mContext);
	}

}
