/*
 * Help button handler for the logistics entrance screen: each click calls
 * LogisticsApi.fetchContactNumber with that screen's context.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class EntranceHelpClickListener implements View.OnClickListener
{
	final ActivityLogisticsEntrance activity;
	
	EntranceHelpClickListener(ActivityLogisticsEntrance activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		LogisticsApi.fetchContactNumber(activity.mContext);
	}
	
}
