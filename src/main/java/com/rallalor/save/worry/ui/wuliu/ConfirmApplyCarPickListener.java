/*
 * Copies the date and time chosen in the picker into the confirm-apply screen's date and time
 * fields. It also shows both in that screen's date-time text, joined by one space.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.ui.views.OnDateTimeSelectedListener;

class ConfirmApplyCarPickListener implements OnDateTimeSelectedListener
{
	final ActivityLogisticsConfirmApply activity;
	
	ConfirmApplyCarPickListener(ActivityLogisticsConfirmApply applyActivity)
	{
		this.activity = applyActivity;
	}

	@Override
	public void onDateTimeSelected(String fdate, String ftime)
	{
		activity.date = fdate;
		activity.time = ftime;
		activity.dateTimeText.setText(fdate + " " + ftime);
	}
	
}
