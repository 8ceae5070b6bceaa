/*
 * Recomputes the deposit shown on the order submission screen whenever the watched text changes.
 * The deposit is the quantity input times the per-unit earnest money of the item that buyType
 * selects: the quoted price, the sales car or the special car.
 */
package com.rallalor.save.worry.ui.order;

import android.text.Editable;
import android.text.TextWatcher;

import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewUtils2;

class PriceTextWatcher implements TextWatcher {
	final OrderSubmitActivity activity;

	PriceTextWatcher(OrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A buyType outside 0 to 2 leaves the text unchanged, and the item for the chosen type
		// must be non-null when the text changes.
		int quantity = StringUtils2.toInt(ViewUtils2.getTextOrEmpty(activity.quantityInput));
		switch (activity.buyType) {
		case 0:
			activity.earnestMoneyView.setText("￥" + (quantity * activity.quotedPrice.getEarnestMoney()));
			break;
		case 1:
			activity.earnestMoneyView.setText("￥" + (quantity * activity.salesCar.getEarnestMoney()));
			break;
		case 2:
			activity.earnestMoneyView.setText("￥" + (quantity * activity.specialCar.getEarnestMoney()));
			break;
		}
	}
}
