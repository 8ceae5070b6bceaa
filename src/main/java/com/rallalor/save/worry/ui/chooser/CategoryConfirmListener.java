/*
 * OK button of the extra-config notice. It returns the model captured when the notice was built,
 * using the activity's returnCategory, which also closes the screen.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

import com.rallalor.save.worry.entity.car.CarCategory;

class CategoryConfirmListener implements View.OnClickListener {
	final CategoryItemClick itemListener;
	final CarCategory category;
	CategoryConfirmListener(CategoryItemClick itemListener, CarCategory category) {
		this.itemListener = itemListener;
		this.category = category;
	}
	@Override public void onClick(View v) {
		itemListener.categoryActivity.returnCategory(category);
	}
}
