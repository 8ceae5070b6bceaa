/*
 * Wraps one loading dialog that blocks the Back key; showDialog, hide and dismissDialog all act on
 * that same instance.
 */
package com.rallalor.save.worry.widget;

import android.content.Context;

import com.rallalor.save.worry.widget.dialog.LoadingDialog;

public class LoadingController {
	private LoadingDialog dialog;

	public LoadingController(Context context) {
		dialog = new BackBlockingDialog(this, context);
	}

	public void showDialog() {
		dialog.show();
	}

	public void dismissDialog(boolean animate) {
		dialog.dismiss();
	}

	public void hide() {
		dismissDialog(true);
	}
}
