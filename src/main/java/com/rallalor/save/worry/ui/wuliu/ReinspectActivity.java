/*
 * Screen where the user enters a reason for a new vehicle inspection of one order. The header's
 * right button calls submit, which checks that a reason was entered and sends it through
 * LogisticsApi.handleOrder. On success, ReinspectCallback sets the result and closes the screen.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

public class ReinspectActivity extends ActivityHelper {

	@InjectView(R.id.wuliu_tv_reinspectreason)
	private TextView reasonTitle;
	@InjectView(R.id.wuliu_et_reinspectreason)
	private EditText reasonInput;
	
	private String logNumber;
	private int operateType;

	/**
	 * The order number and operation type given here are sent unchanged with the reason.
	 */
	public ReinspectActivity(String orderNo, int operateType) {
		this.logNumber = orderNo;
		this.operateType = operateType;
	}
	
	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_wuliu_reinspect);
		header.setTitle("重新验车原因");
	}

	@Override
	protected void initViews() {
		super.initViews();
		// The right header button is the only trigger for submit.
		header.setRightButton("提交", null, new ReinspectClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	protected void submit() {
		// An empty reason stops the submit with a prompt and sends nothing.
		if (ViewUtils2.isEmpty(reasonInput)) {
			ToastUtil.show(activity, "请输入原因");
			return;
		}
		// A new LoadingController is made for each submit and passed to the callback.
		LogisticsApi.handleOrder(logNumber, ViewUtils2.getTextOrEmpty(reasonInput), operateType, new ReinspectCallback(this, new LoadingController(activity)));
	}
}
