/*
 * Cancel button handler that ends the brand screen with result code -4, which is distinct from
 * RESULT_OK (-1) and RESULT_CANCELED (0).
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

class BrandCancelClick implements View.OnClickListener {
	final CarBrandActivity brandActivity;
	BrandCancelClick(CarBrandActivity brandActivity) {
		this.brandActivity = brandActivity;
	}
	@Override public void onClick(View v) {
		brandActivity.setResult(-4);
		brandActivity.finish();
	}
}
