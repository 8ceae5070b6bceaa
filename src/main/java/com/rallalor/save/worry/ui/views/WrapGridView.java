/*
 * Makes a GridView measure every row by swapping the height spec for AT_MOST with
 * Integer.MAX_VALUE >> 2, the size that fits the spec's 30 size bits, so its height wraps all
 * content.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapGridView extends GridView {
	public WrapGridView(Context context) {
		super(context);
	}

	public WrapGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
