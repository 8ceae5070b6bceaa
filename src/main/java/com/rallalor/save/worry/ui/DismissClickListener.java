/*
 * Closes the given ShareSheet on any click; ShareSheet attaches it to its clipboard and cancel
 * items.
 */
package com.rallalor.save.worry.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ShareSheet sheet;

	DismissClickListener(ShareSheet sheet) {
		this.sheet = sheet;
	}
	@Override
	public void onClick(View v) {
		sheet.dismiss();
	}
}
