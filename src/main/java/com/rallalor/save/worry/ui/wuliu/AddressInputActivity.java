/*
 * Lets the user type a shipping start address and returns it to the caller as an activity result.
 * An address passed in by the caller is shown in the field. The header's right button goes through
 * AddressSubmitClickListener to submit. Submit rejects an empty field with a toast; otherwise it
 * returns the text under the "address" extra with RESULT_OK and finishes.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.app.Activity;
import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.solsarix.base.support.EditTextSupport;

import roboguice.inject.InjectView;

public class AddressInputActivity extends ActivityHelper
{
	private String startAddress;
	@InjectView(R.id.input_start_address)
	private EditTextSupport addressInput;
	
	public AddressInputActivity(String startAddress)
	{
		this.startAddress = startAddress;
	}

	@Override
	protected void prepare()
	{
		super.prepare();
		setContentLayout(R.layout.activity_logistics_input_address);
	}

	@Override
	protected void initViews()
	{
		super.initViews();
	}

	@Override
	protected void initListeners()
	{
		super.initListeners();
		header.setTitle("输入起运地址");
		// Only a non-empty start address is copied in, so a null or empty one leaves the input
		// field as it is.
		if(!StringUtils2.isEmpty(startAddress))
		{
			addressInput.setText(startAddress);
		}
		header.setRightButton("提交", null, new AddressSubmitClickListener(AddressInputActivity.this));
	}
	
	protected void submit()
	{
		if(ViewUtils2.isEmpty(addressInput))
		{
			ToastUtil.showMessage("请输入起运地址");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("address", ViewUtils2.getTextOrEmpty(addressInput));
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
