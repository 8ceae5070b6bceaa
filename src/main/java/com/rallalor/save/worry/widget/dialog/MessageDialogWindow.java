/*
 * Themed dialog used as the MessageDialog window; it only keeps a reference to its owner.
 */
package com.rallalor.save.worry.widget.dialog;

import android.app.Dialog;
import android.content.Context;

class MessageDialogWindow extends Dialog {
	final MessageDialog owner;

	MessageDialogWindow(MessageDialog dialog, Context context, int theme) {
		super(context, theme);
		owner = dialog;
	}
}
