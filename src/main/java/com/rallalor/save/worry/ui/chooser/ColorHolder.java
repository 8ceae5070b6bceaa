/*
 * Color row view holder kept in the row's tag, caching the row's name and price text views.
 */
package com.rallalor.save.worry.ui.chooser;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class ColorHolder extends BaseHolder {
	final ActivityColor colorActivity;
	ColorHolder(ActivityColor activityColor) {
		this.colorActivity = activityColor;
	}

	TextView nameView;
	TextView priceView;
}
