/*
 * Scrolls the brand list to the first brand under the index letter that was touched.
 */
package com.rallalor.save.worry.ui.member.info;

import android.annotation.SuppressLint;
import android.widget.ListView;

import com.rallalor.save.worry.widget.StringCallback;

import java.util.Locale;

class BrandLetterChangeListener implements StringCallback{
	
	final CarBrandPicker picker;

	BrandLetterChangeListener(CarBrandPicker picker) {
		this.picker = picker;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void accept(String key) {
		// Keys are stored in lower case, so the touched letter is lowered first; an unknown letter
		// gives null and leaves the list where it is.
		Integer index = picker.adapter.indexPosition(key.toLowerCase(Locale.ENGLISH));
		// The adapter position is shifted by one before selecting, so position 4 selects row 5.
		if(index != null){
			((ListView) picker.listView.getRefreshableView()).setSelection(index + 1);
		}
	}
}
