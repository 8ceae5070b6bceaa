/*
 * Opens the tapped row's value through the detail screen's showValue, reading from entries in mode
 * 1 and from items otherwise.
 */
package com.rallalor.save.worry.ui.debug;

import android.view.View;
import android.widget.AdapterView;

class LogItemClickListener implements AdapterView.OnItemClickListener {

	final LogDetailActivity owner;

	LogItemClickListener(LogDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> ps, View v, int index, long id) {
		// positions are shifted by one for the list header
		if (owner.mode == 1) {
			// Tapping list position 1 thus opens the value of row 0.
			owner.showValue(owner.entries.get(index - 1).value);
		} else {
			owner.showValue(owner.items.get(index - 1));
		}
	}
}
