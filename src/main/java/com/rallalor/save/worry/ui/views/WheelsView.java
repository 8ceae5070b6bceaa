/*
 * Lays out a horizontal row of equal-width WheelView columns and reports selection changes to a
 * WheelChangeListener by column index. setWheels rebuilds the columns, addWheel registers this
 * view through each wheel's a(...) methods, and a column's index is its wheel's position in
 * wheelViews. The scrolling array holds one flag per column: a(WheelView) sets it, b(WheelView)
 * clears it and always reports, and a(WheelView, int, int) reports only while it is clear.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.b_2;
import kankan.wheel.widget.d;

public class WheelsView extends LinearLayout implements b_2,d {
	ArrayList<WheelView> wheelViews = null;
	WheelChangeListener wheelChangeListener = null;
	boolean[] scrolling = null;

	public WheelsView(Context context) {
		super(context);
		initView(context);
	}

	public WheelsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		wheelViews = new ArrayList<WheelView>();
		setOrientation(HORIZONTAL);
	}

	public void setWheels(int wheelNum) {
		// Counts below 1 are ignored and leave the current wheels in place.
		if (wheelNum < 1) {
			return;
		}
		this.wheelViews.clear();
		this.removeAllViews();
		for (int i = 0; i < wheelNum; i++) {
			addWheel();
		}
		// A fresh array starts every column's flag at false.
		scrolling = new boolean[wheelNum];
	}

	public void setInterface(WheelChangeListener picker) {
		wheelChangeListener = picker;
	}

	@Override
	public void addView(View child) {
		// Every child added through this overload is cast to WheelView and appended, keeping
		// wheelViews in child order; views added through other overloads, as during inflation, are
		// not tracked.
		super.addView(child);
		wheelViews.add((WheelView) child);
	}

	public void addWheel() {
		WheelView weelView = new WheelView(getContext());
		weelView.setWheelBackground(R.drawable.bg_wheel_main_dialog);
		weelView.setWheelForeground(R.drawable.shafa);
		weelView.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x22FFFFFF);
		weelView.a(new WheelScrollListener(this));
		weelView.a((b_2) this);
		weelView.a((d) this);
		// Zero width with weight 1 shares the row equally: three wheels in 300 px get 100 px each.
		LayoutParams params = new LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		weelView.setLayoutParams(params);
		this.addView(weelView);
	}

	public void setDataToWheel(int wheelIndex, List<String> dataStr) {
		int wheelNum = getChildCount();
		if ((dataStr == null) || (wheelNum <= 0) || (wheelIndex >= wheelNum)) {
			return;
		}
		WheelView view = wheelViews.get(wheelIndex);
		int index = view.getCurrentItem();
		WheelTextAdapter adapter = new WheelTextAdapter(this, getContext(), dataStr);
		adapter.setTextSize(18);
		view.setViewAdapter(adapter);
		// If the old selection lies past the new list's end it moves to the last item; e.g. item 7
		// with a 5-entry list moves to 4.
		if (index > dataStr.size() - 1) {
			view.setCurrentItem(dataStr.size() - 1, true);
		}
	}

	/** On change listener */
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (wheelChangeListener != null) {
			int wheelIndex = wheelViews.indexOf(wheel);
			if(!scrolling[wheelIndex]){
					wheelChangeListener.onWheelChanged(wheelIndex, wheel.getCurrentItem());
			}
		}
	}

	/** On start listener */
	public void a(WheelView wheel) {
		int wheelIndex = wheelViews.indexOf(wheel);
		scrolling[wheelIndex] = true;
		if(wheelChangeListener==null){
			return ;
		}
	}

	/** On stop listener */
	public void b(WheelView wheel) {
		int wheelIndex = wheelViews.indexOf(wheel);
		scrolling[wheelIndex] = false;
		if (wheelChangeListener != null) {
			wheelChangeListener.onWheelChanged(wheelIndex, wheel.getCurrentItem());
		}
	}

	/** Set specified wheel */
	public void setSelectedItem(int wheelIndex, int itemIndex) {
		// Out-of-range indices are ignored: the wheel index must be below the wheel count and the
		// item index below the value of that wheel's a().a().
		if ((wheelIndex + 1 <= wheelViews.size())
				&& (itemIndex + 1 <= wheelViews.get(wheelIndex).a().a())) {
			wheelViews.get(wheelIndex).setCurrentItem(itemIndex);
		}
	}

}
