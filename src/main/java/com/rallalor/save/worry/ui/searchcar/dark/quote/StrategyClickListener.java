/*
 * Opens a web view titled 竞价寻车攻略 from the edit screen's header button, loading the page that
 * Info.getDeal(9) returns; the agreement link uses getDeal(8) the same way.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

/*
	 * Description：说明 Click listener
	 */
	class StrategyClickListener implements View.OnClickListener
	{
		final DarkQuoteEditActivity activity;

		StrategyClickListener(DarkQuoteEditActivity activity)
		{
			this.activity = activity;
		}

		@Override public void onClick(View v)
		{
			Intent intent = new Intent(activity.activity, WebViewActivity.class);
			intent.putExtra("title", "竞价寻车攻略");
			intent.putExtra("url", Info.getInstance().getDeal(9));
			activity.activity.startActivity(intent);
		}
	}
