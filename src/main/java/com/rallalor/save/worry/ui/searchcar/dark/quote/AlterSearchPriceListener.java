/*
 * Click handler for the submit-quote screen that opens the price-changing screen for the same
 * search, passing its blindSearchcarID, and then closes the current screen.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.ActivityHDarkAlterSearchPrice;

	class AlterSearchPriceListener implements View.OnClickListener
	{
		final ActivityHDarkSubmitQuote activity;

		AlterSearchPriceListener(ActivityHDarkSubmitQuote activity)
		{
			this.activity = activity;
		}

		@Override public void onClick(View v)
		{
			new ActivityHDarkAlterSearchPrice(activity.darkSearch.getBlindSearchcarID()).startActivity(activity.activity);
			activity.activity.finish();
		}
	}
