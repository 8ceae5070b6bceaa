/*
 * Writes the picked date into the order screen's pickup time view as year-month-day, with month
 * and day padded to two digits, so 3 becomes 03.
 */
package com.rallalor.save.worry.ui.order;

import com.rallalor.save.worry.ui.views.OnDateSelectedListener;

class DatePickListener implements OnDateSelectedListener {
	final OrderSubmitActivity activity;

	DatePickListener(OrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		activity.pickupTimeView.setText(String.format("%d-%02d-%02d", year, month, day));
	}
}
