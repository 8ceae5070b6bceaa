/*
 * Forwards the header's submit button click to AddressInputActivity.submit, which validates the
 * input and returns the result.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class AddressSubmitClickListener implements View.OnClickListener
{
	final AddressInputActivity owner;
	
	AddressSubmitClickListener(AddressInputActivity inputActivity)
	{
		this.owner = inputActivity;
	}

	@Override
	public void onClick(View v)
	{
		owner.submit();
	}
	
}
