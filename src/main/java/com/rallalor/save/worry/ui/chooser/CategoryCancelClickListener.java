/*
 * Closes the category screen on cancel, returning -4 when it was opened for a category only and -2
 * otherwise.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

class CategoryCancelClickListener implements View.OnClickListener {

	final CategoryActivity activity;

	CategoryCancelClickListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(activity.onlyCategory ? -4 : -2);
		activity.finish();
	}

}
