/*
 * Recomputes the order total on the confirm-apply screen whenever the watched text changes; only
 * afterTextChanged does any work.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.text.Editable;
import android.text.TextWatcher;

import com.rallalor.save.worry.helper.ViewUtils2;

class PriceTextWatcher implements TextWatcher
{
	final ActivityLogisticsConfirmApply activity;
	
	PriceTextWatcher(ActivityLogisticsConfirmApply applyActivity)
	{
		this.activity = applyActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// An empty quantity field counts as zero, so clearing the field makes the total zero.
		int quantity = 0;
		if(!ViewUtils2.isEmpty(activity.quantityInput))
		{
			quantity = Integer.parseInt(ViewUtils2.getTextOrEmpty(activity.quantityInput));
		}
		// For example, a quantity of 3 with a unit quote of 500 sets total to 1500, and that total
		// is later passed to PayActivity.
		activity.total = quantity * activity.logisticsQuote.getQuote();
		activity.totalText.setText(activity.total + "元");
	}

	
}
