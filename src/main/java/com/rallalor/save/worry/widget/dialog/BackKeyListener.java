/*
 * Handles Back for a MessageDialog: on key-down it dismisses the dialog and calls the positive
 * listener, or the negative one if no positive is set, passing a null view. Other keys and the
 * key-up pass through unhandled.
 */
package com.rallalor.save.worry.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final MessageDialog owner;

	BackKeyListener(MessageDialog dialog) {
		owner = dialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean handled = false;
		if (KeyEvent.KEYCODE_BACK == keyCode
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			dialog.dismiss();
			if (owner.positiveListener != null) {
				owner.positiveListener.onClick(null);
			} else if (owner.negativeListener != null) {
				owner.negativeListener.onClick(null);
			}
			handled = true;
		}
		return handled;
	}
}
