/*
 * Centered, undimmed dialog with a message text and an image that spins while the dialog is
 * showing. It cannot be cancelled by touching outside. show starts the spin only when the dialog
 * actually appears, and both show and dismiss check isShowing, so repeated calls do nothing.
 */
package com.rallalor.save.worry.widget.dialog;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;

public class LoadingDialog extends Dialog {
	private Context context;
	private TextView messageView;

	public LoadingDialog(Context context) {
		super(context, R.style.Dialog);
		this.context = context;
		setCanceledOnTouchOutside(false);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.widget_dialog_loading, null);
		messageView = (TextView) layout.findViewById(R.id.a_text);
		setContentView(layout);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.0f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
	}

	/**
	 * Builds a linear full turn per second around the image's centre that repeats without end;
	 * clearing first drops any earlier animation before the new one starts.
	 */
	private void spin() {
		ImageView spinner = (ImageView) findViewById(R.id.spri);
		AnimationSet set = new AnimationSet(false);
		Animation rotate = new RotateAnimation(0.0f, 360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(1000);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(-1);
		set.addAnimation(rotate);
		spinner.clearAnimation();
		spinner.startAnimation(set);
	}

	@Override
	public void show() {
		KeyguardManager mKeyguardManager = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		// Skips showing when the dialog is already visible, when the keyguard restricts input, or
		// when the context is restricted.
		if ((!isShowing())
				&& (!mKeyguardManager.inKeyguardRestrictedInputMode())
				&& (!context.isRestricted())) {
			super.show();
			spin();
		}
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}
}
