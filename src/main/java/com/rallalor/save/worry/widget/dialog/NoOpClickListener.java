/*
 * Click listener that does nothing; it is the default when a MessageDialog button is set without a
 * listener.
 */
package com.rallalor.save.worry.widget.dialog;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final MessageDialog owner;

	NoOpClickListener(MessageDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View view) {
	}
}
