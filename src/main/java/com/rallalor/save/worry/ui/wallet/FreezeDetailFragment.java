/*
 * Detail screen for one EntityDie item passed in through the constructor. prepare sets the layout,
 * and initListeners sets the title and fills the four injected text views with the amount, number,
 * time and description.
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import roboguice.inject.InjectView;

public class FreezeDetailFragment extends ActivityHelper {
	
	@InjectView(R.id.TextView_MoneyBlocked)
	private TextView freezeMoney;
	
	@InjectView(R.id.TextView_RecordCode)
	private TextView freezeNumber;
	
	@InjectView(R.id.TextView_DetailTime)
	private TextView freezeTime;
	
	@InjectView(R.id.TextView_Description)
	private TextView freezeDescription;
	
	private EntityDie freeze;
	
	public FreezeDetailFragment(EntityDie freeze) {
		this.freeze = freeze;
	}
	
	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.fragment_freeze_detail);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		
		header.setTitle("冻结详情");
		
		// With no item the screen closes before reading any field.
		if (freeze == null) {
			finish();
			finish();
			return;
		}
		
		// Amounts of zero or more get a "+" prefix, so 0 shows as "+" followed by the formatted 0,
		// while a negative amount gets no prefix.
		freezeMoney.setText((freeze.getFreezeMoney() >= 0 ? "+" : "") + StringUtils2.formatMoney(freeze.getFreezeMoney()));
		freezeNumber.setText(freeze.getFreezeNumber());
		freezeTime.setText(freeze.getDetailTime());
		freezeDescription.setText(freeze.getFreezeDescription());
	}
}
