/*
 * In input mode, a tap on a list item with a negative id opens the free-text input screen to type
 * a series name.
 */
package com.rallalor.save.worry.ui.chooser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.ui.ActivityInput;

class SeriesInputItemClickListener implements AdapterView.OnItemClickListener {

	final CarSeriesActivity activity;

	SeriesInputItemClickListener(CarSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (activity.inputMode) {
			// Items with non-negative ids, and any tap outside input mode, are ignored here.
			if (id < 0) {
				Intent intent = new Intent(activity.mContext,
						ActivityInput.class);
				intent.putExtra("INPUT_TITLE", "输入系列");
				intent.putExtra("INPUT_MUST_INPUT", true);
				// The answer comes back to CarSeriesActivity under request code 341. The input is
				// marked as required.
				activity.startActivityForResult(intent, 341);
			}
		}
	}

}
