/*
 * Forwards the clicked view's id to the sheet's onItemSelected, so subclasses dispatch on view id.
 */
package com.rallalor.save.worry.ui;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final ShareSheet sheet;

	ShareClickListener(ShareSheet sheet) {
		this.sheet = sheet;
	}
	@Override
	public void onClick(View v) {
		sheet.onItemSelected(v.getId());
	}
}
