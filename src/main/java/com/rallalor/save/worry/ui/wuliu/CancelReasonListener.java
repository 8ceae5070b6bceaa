/*
 * Reacts to the cancel-reason radio group. It shows the free-text field only while the "other"
 * option is checked, and it copies the text of the checked preset button into
 * CancelOrderActivity.reason.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;
import android.widget.RadioGroup;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewUtils2;

class CancelReasonListener implements RadioGroup.OnCheckedChangeListener
{
	final CancelOrderActivity owner;
	
	CancelReasonListener(CancelOrderActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		if(checkedId == R.id.activity_logistics_cancel_reason_choose_other)
		{
			owner.reasonInput.setVisibility(View.VISIBLE);
		}
		else
		{
			owner.reasonInput.setVisibility(View.GONE);
		}
		// Choosing "other" falls to the default branch and keeps the last preset text in reason;
		// the submit click then replaces it with the typed text.
		switch(checkedId)
		{
			case R.id.activity_logistics_cancel_reason_1:
				owner.reason = ViewUtils2.getTextOrEmpty(owner.reasonRadio1);
				break;
			case R.id.activity_logistics_cancel_reason_2:
				owner.reason = ViewUtils2.getTextOrEmpty(owner.reasonRadio2);
				break;
			case R.id.activity_logistics_cancel_reason_3:
				owner.reason = ViewUtils2.getTextOrEmpty(owner.reasonRadio3);
				break;
			case R.id.activity_logistics_cancel_reason_4:
				owner.reason = ViewUtils2.getTextOrEmpty(owner.reasonRadio4);
				break;
			default:
				break;
		}
		
	}
}
