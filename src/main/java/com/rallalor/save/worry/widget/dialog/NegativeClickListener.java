/*
 * Wraps a MessageDialog button listener: it runs that listener with the clicked view first, then
 * dismisses the owning dialog.
 */
package com.rallalor.save.worry.widget.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final MessageDialog owner;
	final View.OnClickListener listener;

	NegativeClickListener(MessageDialog dialog, View.OnClickListener listener) {
		owner = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onClick(view);
		owner.dismiss();
	}
}
