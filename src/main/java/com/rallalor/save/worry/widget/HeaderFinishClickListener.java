/*
 * Click handler that finishes the activity given at construction instead of looking it up through
 * the header.
 */
package com.rallalor.save.worry.widget;

import android.app.Activity;
import android.view.View;

class HeaderFinishClickListener implements View.OnClickListener {
	final SimpleHeader owner;
	final Activity activity;

	HeaderFinishClickListener(SimpleHeader header, Activity activity) {
		owner = header;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
