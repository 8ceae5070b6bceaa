/*
 * Cancel button that finishes the color screen with result -2, the code CarSeriesActivity relays
 * upward unchanged from its 803 request.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

class ColorCancelClick implements View.OnClickListener {
	final ActivityColor colorActivity;
	ColorCancelClick(ActivityColor colorActivity) {
		this.colorActivity = colorActivity;
	}
	@Override public void onClick(View v) {
		colorActivity.setResult(-2);
		colorActivity.finish();
	}
}
