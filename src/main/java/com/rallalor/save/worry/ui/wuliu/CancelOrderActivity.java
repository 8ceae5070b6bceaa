/*
 * Lets the user pick a reason for cancelling a logistics order and sends it to the server. The
 * reason field is state shared by three steps. initListeners seeds it with the first radio
 * button's text, and CancelReasonListener overwrites it when another preset is checked. The submit
 * click replaces it with the typed text when the "other" option is checked.
 * LogisticsApi.handleOrder then receives the order number, the reason and the order id, and
 * CancelOrderCallback finishes the screen on success.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

public class CancelOrderActivity extends ActivityHelper implements View.OnClickListener
{

	private String orderNumber;
	private int orderId;
	@InjectView(R.id.activity_logistics_cancel_reason_group)
	private RadioGroup reasonGroup;
	@InjectView(R.id.activity_logistics_cancel_reason_1)
	RadioButton reasonRadio1;
	@InjectView(R.id.activity_logistics_cancel_reason_2)
	RadioButton reasonRadio2;
	@InjectView(R.id.activity_logistics_cancel_reason_3)
	RadioButton reasonRadio3;
	@InjectView(R.id.activity_logistics_cancel_reason_4)
	RadioButton reasonRadio4;
	@InjectView(R.id.activity_logistics_cancel_reason_choose_other)
	private RadioButton otherReasonRadio;
	@InjectView(R.id.activity_logistics_cancel_reason_other)
	EditText reasonInput;
	@InjectView(R.id.activity_logistics_cancel_reason_submit)
	private TextView submitButton;
	
	/**
	 * The text sent as the cancel reason; it is package-visible so CancelReasonListener can write
	 * it.
	 */
	String reason;

	public CancelOrderActivity(String orderNumber, int orderId)
	{
		this.orderNumber = orderNumber;
		this.orderId = orderId;
	}

	@Override
	protected void prepare()
	{
		super.prepare();
		setContentLayout(R.layout.activity_logistics_cancel);
		header.setTitle("取消原因");
	}

	@Override
	protected void initViews()
	{
		super.initViews();
		submitButton.setOnClickListener(this);
		reasonGroup.setOnCheckedChangeListener(new CancelReasonListener(this));
	}

	@Override
	protected void initListeners()
	{
		super.initListeners();
		// Seeds the reason with the first option, so a submit before any change in the group sends
		// that option's text.
		reason = ViewUtils2.getTextOrEmpty(reasonRadio1);
	}
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		if(view.getId() == R.id.activity_logistics_cancel_reason_submit)
		{
			// The typed reason is required only while "other" is checked, and it is read once here
			// at submit time rather than on each keystroke.
			if(otherReasonRadio.isChecked())
			{
				if(ViewUtils2.isEmpty(reasonInput))
				{
					ToastUtil.showMessage("请填写原因");
					return;
				}
				reason = ViewUtils2.getTextOrEmpty(reasonInput);
			}
			LogisticsApi.handleOrder(orderNumber, reason, orderId, new CancelOrderCallback(this, new LoadingController(activity)));
		}
	}
	
}
