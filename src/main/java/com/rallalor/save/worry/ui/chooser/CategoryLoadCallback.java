/*
 * Fills the category screen once the category request succeeds, then hides the top image.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarCategory;

import java.util.List;

class CategoryLoadCallback extends CarCallBack<CarCategory> {

	final CategoryActivity activity;

	CategoryLoadCallback(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<CarCategory> data) {
		// The new items are appended, so items already in the list stay. The adapter is then told
		// to redraw the list.
		activity.categories.addAll(data);
		activity.adapter.notifyDataSetChanged();

		activity.topImage.setVisibility(View.GONE);
	}

}
