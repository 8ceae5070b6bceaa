/*
 * Runs the caller's listener with the clicked view, then closes the owning MessageDialog, in the
 * same order as the negative wrapper.
 */
package com.rallalor.save.worry.widget.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final MessageDialog owner;
	final View.OnClickListener listener;

	PositiveClickListener(MessageDialog dialog, View.OnClickListener listener) {
		owner = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onClick(view);
		owner.dismiss();
	}

}
