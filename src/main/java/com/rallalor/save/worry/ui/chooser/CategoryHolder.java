/*
 * Row view holder kept in a row's tag, caching the row's name and price text views.
 */
package com.rallalor.save.worry.ui.chooser;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class CategoryHolder extends BaseHolder {
	final CategoryActivity activity;
	CategoryHolder(CategoryActivity carTypeActivity) {
		this.activity = carTypeActivity;
	}

	TextView nameView;
	TextView priceView;
}
