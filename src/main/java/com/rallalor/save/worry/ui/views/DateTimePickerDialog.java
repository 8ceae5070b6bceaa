/*
 * Bottom-anchored dialog with a date wheel and a morning/afternoon wheel. Construction inflates
 * the layout, wires the listeners and calls loadData, which captures the current hour and day once
 * and fills both wheels. Those captured values drive the date and half-day rules here and in
 * DateConfirmListener2. onWheelChanged stores each index and, when the date changes, rebuilds the
 * half-day wheel for that day.
 */
package com.rallalor.save.worry.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerDialog extends Dialog implements WheelChangeListener {
	protected View confirmView;
	WheelsView wheels;
	OnDateTimeSelectedListener listener;
	/**
	 * Slot 0 holds the date index and slot 1 the half-day index; both start at 0.
	 */
	int[] selectedIndexes = new int[2];

	/**
	 * Both are captured in loadData, so they reflect when the dialog was built, not when it is
	 * shown.
	 */
	int hourOfDay;
	int dayOfMonth;
	
	public DateTimePickerDialog(Context context) {
		super(context, R.style.pickerview_custom_dialog_theme);
		initView(context);
	}
	
	@SuppressLint("InflateParams")
	public void initView(Context context){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout linearLayout = (LinearLayout)inflater.inflate(R.layout.simple_picker, null);
		View cancelView = linearLayout.findViewById(R.id.layout_cancel);
		confirmView = linearLayout.findViewById(R.id.layout_confirm);
		cancelView.setOnClickListener(new DateCancelListener2(this));
		confirmView.setOnClickListener(new DateConfirmListener2(this));
		
		wheels = (WheelsView)linearLayout.findViewById(R.id.wheels);
		wheels.setInterface(this);
		
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = -1000;
		params.gravity = Gravity.BOTTOM;
		onWindowAttributesChanged(params);
		setCanceledOnTouchOutside(true);
		setContentView(linearLayout);
		
		loadData();
	}

	public void loadData() {
		wheels.setWheels(2);
		
		Calendar c = Calendar.getInstance();
		hourOfDay = c.get(Calendar.HOUR_OF_DAY);
		dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		
		wheels.setDataToWheel(0, getDateOptions(c));
		wheels.setDataToWheel(1, getAmPmOptions(dayOfMonth));
	}
	
	/**
	 * day is a day of month compared with the captured one; for example, at 12:30 today's day
	 * yields one label and any other day yields two.
	 */
	public List<String> getAmPmOptions(int day){
		List<String> result = new ArrayList<String>();
		// between 11:00 and 14:00 today only the afternoon is left
		if (day == dayOfMonth && hourOfDay >= 11 && hourOfDay < 14)
			result.add("下午");
		else{
			result.add("上午");
			result.add("下午");
		}
		
		return result;
	}
	
	/**
	 * Moves the given Calendar forward while listing, so the caller's instance changes; adding to
	 * DAY_OF_YEAR carries into month and year, which keeps the dates correct at month ends.
	 */
	public List<String> getDateOptions(Calendar c){
		List<String> dateList = new ArrayList<String>();
		// from 14:00 on the dates start with tomorrow
		if (hourOfDay < 14){
			for (int i=0; i<3; i++){
				dateList.add(c.get(Calendar.YEAR) + "-" + padTwoDigits(c.get(Calendar.MONTH) + 1) + "-" + padTwoDigits(c.get(Calendar.DAY_OF_MONTH)));
				c.add(Calendar.DAY_OF_YEAR, 1);
			}
		}
		else{
			for (int i=0; i<2; i++){
				c.add(Calendar.DAY_OF_YEAR, 1);
				dateList.add(c.get(Calendar.YEAR) + "-" + padTwoDigits(c.get(Calendar.MONTH) + 1) + "-" + padTwoDigits(c.get(Calendar.DAY_OF_MONTH)));
			}
		}
		
		return dateList;
	}
	
    /**
     * Zero-pads values below 10, so 7 becomes "07" while 12 stays "12".
     */
    final String padTwoDigits(int value) {
    	return value < 10 ? "0" + value : value + "";
    }

	public void setOnDateTimeSelectedListener(OnDateTimeSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onWheelChanged(int wheelId, int index) {
		selectedIndexes[wheelId] = index;
		Calendar c = Calendar.getInstance();
		// Offsets today by the chosen date index, so index 1 gives tomorrow's day of month, which
		// differs from the captured day and brings back both labels.
		c.add(Calendar.DAY_OF_YEAR, selectedIndexes[wheelId]);
		if (wheelId == 0)
			wheels.setDataToWheel(1, getAmPmOptions(c.get(Calendar.DAY_OF_MONTH)));
	}
}
