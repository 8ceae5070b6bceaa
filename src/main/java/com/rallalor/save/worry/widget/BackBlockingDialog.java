/*
 * A loading dialog that swallows the Back key, so the user cannot close it that way; the owning
 * LoadingController creates it and drives its show and dismiss.
 */
package com.rallalor.save.worry.widget;

import android.content.Context;
import android.view.KeyEvent;

import com.rallalor.save.worry.widget.dialog.LoadingDialog;

class BackBlockingDialog extends LoadingDialog {
	final LoadingController owner;

	BackBlockingDialog(LoadingController controller, Context context) {
		super(context);
		owner = controller;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(
				keyCode, event);
	}
}
