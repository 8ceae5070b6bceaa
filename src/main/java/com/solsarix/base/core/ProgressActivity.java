/*
 * Activity that floats a caller-supplied progress view over other content by adding it directly to
 * the WindowManager, centred horizontally and placed near the vertical middle. setProgressView
 * must be called before setShown, and each setShown call rebuilds the layout parameters first.
 */
package com.solsarix.base.core;

import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.inject.Inject;

public class ProgressActivity extends ActivitySupport {
	@Inject
	private WindowManager mWindowManager;
	
	/**
	 * The progress view shown in the window.
	 */
	private View mProgressView;

	private WindowManager.LayoutParams mShownParams;

	/**
	 * Show or hide the progress view
	 */
	public void setShown(boolean shown) {
		ensureCreated();
		if (shown) {
			// WindowManager rejects adding a view that is already added, so calls must alternate
			// between true and false.
			mWindowManager.addView(mProgressView,mShownParams);
		} else {
			mWindowManager.removeView(mProgressView);
		}
	}
	
	public void setProgressView(View progressView){
		mProgressView = progressView;
	}
	
	private void ensureCreated() {
		if(mProgressView == null){
		}
		mShownParams = new WindowManager.LayoutParams();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// With TOP gravity, y is the top offset; for a 1920 px screen and a view measured at 200
		// px, y = (1920 - 200) / 2 = 860, which centres it vertically. An unmeasured view has
		// height 0, giving y = 960.
		mShownParams.y = (dm.heightPixels - mProgressView
				.getMeasuredHeight()) / 2;
		mShownParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mShownParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mShownParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		mShownParams.format = PixelFormat.RGBA_8888;
		// The window takes no key focus and lets touches outside its bounds pass to the windows
		// behind.
		mShownParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		mShownParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	}
}
