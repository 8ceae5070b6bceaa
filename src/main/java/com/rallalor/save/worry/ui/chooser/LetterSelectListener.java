/*
 * Scrolls the brand list to the first brand under a tapped index letter. Lowercasing matches
 * BrandAdapter's keys, so B finds b and # finds the no-pinyin group; a letter with no brands does
 * nothing.
 */
package com.rallalor.save.worry.ui.chooser;

import android.annotation.SuppressLint;

import com.rallalor.save.worry.widget.StringCallback;

import java.util.Locale;

class LetterSelectListener implements StringCallback {
	final CarBrandActivity brandActivity;
	LetterSelectListener(CarBrandActivity brandActivity) {
		this.brandActivity = brandActivity;
	}

	@SuppressLint("DefaultLocale")
	@Override public void accept(String lStr) {
		Integer jump = brandActivity.brandAdapter.indexPosition(lStr.toLowerCase(Locale.ENGLISH));
		if(jump != null)
			brandActivity.brandList.setSelection(jump);
	}
}
