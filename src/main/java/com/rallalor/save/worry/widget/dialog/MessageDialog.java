/*
 * Builds and controls a dialog that cannot be cancelled, with an optional tip message, a content
 * area holding either text or an edit field, and up to two buttons. The constructor creates the
 * window and attaches BackKeyListener, which reads the two listener fields. Each button setter
 * shows the button row and wraps the caller's listener so the dialog is dismissed after it runs;
 * the overloads without a listener use a no-op one. The icon appears once a second button setter
 * call is made.
 */
package com.rallalor.save.worry.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;

public class MessageDialog {
	private Dialog dialog;
	ImageView icon = null;
	/**
	 * Tracks button setter calls: false before the first, true after it, so any later call reveals
	 * the icon.
	 */
	boolean buttonShown = false;
	/**
	 * Read by BackKeyListener to decide what runs when Back is pressed.
	 */
	android.view.View.OnClickListener positiveListener = null;
	android.view.View.OnClickListener negativeListener = null;
	private View.OnClickListener defaultListener = new NoOpClickListener(this);
	private Context context;

	public MessageDialog(Context context) {
		this.context = context;
		buildDialog();
		bindKeyListener();
		buttonShown = false;
	}

	private void buildDialog() {
		dialog = new MessageDialogWindow(this, context, R.style.Dialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.widget_customize_common_dialog);
		icon = (ImageView) dialog.findViewById(R.id.alert_icon);
	}

	private void bindKeyListener() {
		dialog.setOnKeyListener(new BackKeyListener(this));
	}

	/**
	 * Ignored when there is no context.
	 */
	public void setMessage(int resourceId) {
		if (context != null) {
			setMessage(context.getString(resourceId));
		}
	}

	public void setMessage(String text) {
		// The tip container is made visible on every call, so setting any message, even an empty
		// one, reveals it.
		LinearLayout tip = (LinearLayout) dialog.findViewById(R.id.dialog_tip);
		tip.setVisibility(View.VISIBLE);
		TextView message = (TextView) dialog.findViewById(R.id.aa);
		message.setText(text);
	}

	public void setContent(String content, String hiddenText, int viewType) {
		TextView tv = (TextView) dialog.findViewById(R.id.tv);
		EditText et = (EditText) dialog.findViewById(R.id.et);
		// Type 0 shows plain text, type 1 shows the edit field with the content and hint, and any
		// other value changes nothing.
		switch (viewType) {
		case 0:
			tv.setVisibility(View.VISIBLE);
			et.setVisibility(View.GONE);
			tv.setText(content);
			break;
		case 1:
			et.setVisibility(View.VISIBLE);
			tv.setVisibility(View.GONE);
			et.setText(content);
			et.setHint(hiddenText);
			break;
		}
	}

	public void setContent(int resourceId, String hiddenText, int viewType) {
		setContent(context.getString(resourceId), hiddenText, viewType);
	}

	public void setPositiveButton(int resourceId, View.OnClickListener listener) {
		setPositiveButton(context.getString(resourceId), listener);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		negativeListener = listener;
		LinearLayout bs = (LinearLayout) dialog.findViewById(R.id.buttons);
		bs.setVisibility(View.VISIBLE);
		Button button = (Button) dialog.findViewById(R.id.one);
		button.setVisibility(View.VISIBLE);
		button.setText(text);
		button.setOnClickListener(new PositiveClickListener(this, listener));
		if (buttonShown) {
			icon.setVisibility(View.VISIBLE);
		} else {
			buttonShown = true;
		}
	}

	public void setPositiveButton(int resourceId) {
		setPositiveButton(context.getString(resourceId));
	}

	public void setPositiveButton(String text) {
		setPositiveButton(text, defaultListener);
	}

	public void setNegativeButton(int resourceId) {
		setNegativeButton(context.getString(resourceId));
	}

	public void setNegativeButton(String text) {
		setNegativeButton(text, defaultListener);
	}

	public void setNegativeButton(int resourceId, View.OnClickListener listener) {
		setNegativeButton(context.getString(resourceId), listener);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		positiveListener = listener;
		LinearLayout bs = (LinearLayout) dialog.findViewById(R.id.buttons);
		bs.setVisibility(View.VISIBLE);
		Button button = (Button) dialog.findViewById(R.id.two);
		button.setVisibility(View.VISIBLE);
		button.setText(text);
		button.setOnClickListener(new NegativeClickListener(this, listener));
		if (buttonShown) {
			icon.setVisibility(View.VISIBLE);
		} else {
			buttonShown = true;
		}
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
