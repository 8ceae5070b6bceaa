/*
 * Click handler that closes the submit-quote screen's underlying Android activity without setting
 * a result or sending anything.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

	class BackQuoteListener implements View.OnClickListener
	{
		final ActivityHDarkSubmitQuote activity;

		BackQuoteListener(ActivityHDarkSubmitQuote activity)
		{
			this.activity = activity;
		}

		@Override public void onClick(View v)
		{
			activity.activity.finish();
		}
	}
