/*
 * Detail screen for one bill record passed in through the constructor. prepare sets the layout,
 * and initListeners sets the title and fills every field: the title, both change amounts, number,
 * time, type label, both balances and a prefixed remark.
 */
package com.rallalor.save.worry.ui.wallet;

import android.text.Html;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import roboguice.inject.InjectView;

public class RecordDetailFragment extends ActivityHelper {
	
	@InjectView(R.id.TextView_Title2)
	private TextView title;
	
	@InjectView(R.id.TextView_MoneyUsable)
	private TextView usableMoneyText;
	
	@InjectView(R.id.TextView_MoneyBlocked)
	private TextView blockedMoneyText;
	
	@InjectView(R.id.TextView_RecordCode)
	private TextView recordNumber;
	
	@InjectView(R.id.TextView_DetailTime)
	private TextView recordTime;
	
	@InjectView(R.id.TextView_RecordTitle)
	private TextView recordType;

	@InjectView(R.id.TextView_MoneyUsableAccount)
	private TextView usableMoney;
	
	@InjectView(R.id.TextView_MoneyBlockedAccount)
	private TextView blockedMoney;
	
	@InjectView(R.id.TextView_Description)
	private TextView remark;
	
	private EntityRecord record;
	
	public RecordDetailFragment(EntityRecord record) {
		this.record = record;
	}
	
	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.fragment_record_detail);
	}
	
	@Override
	protected void initViews() {
	}
	
	@Override
	protected void initListeners() {
		
		header.setTitle("账单详情");
		
		title.setText(record.getTitle());
		// As in RecordAdapter, these change strings are parsed as HTML.
		usableMoneyText.setText(Html.fromHtml(String.format("余额：%s", record.getPlayUsableMoneyS())));
		blockedMoneyText.setText(Html.fromHtml(String.format("冻结：%s", record.getPlayBlockedMoneyS())));
		recordNumber.setText(record.getRecordNumber());
		recordTime.setText(record.getDetailTime());
		
		// record type 5 has no entry in the array, so later types shift down by one
		switch (record.getRecordType()) {
		case 1:
		case 2:
		case 3:
		case 4:
			// Types 1 to 4 map to indexes 0 to 3, so type 3 reads index 2.
			recordType.setText(getStringArrayItem(R.array.static_record_type, record.getRecordType() - 1));
			break;
			
		case 6:
		case 7:
		case 8:
			// Types 6 to 8 map to indexes 4 to 6, so type 7 reads index 5.
			recordType.setText(getStringArrayItem(R.array.static_record_type, record.getRecordType() - 2));
			break;
			
		default:
			// Every other type, including 5 and 0, uses index 7 as the fallback label.
			recordType.setText(getStringArrayItem(R.array.static_record_type, 7));
		}
		
		usableMoney.setText(StringUtils2.formatMoney(record.getUsableMoney()));
		blockedMoney.setText(StringUtils2.formatMoney(record.getBlockedMoney()));
		
		// The description is always prefixed with a fixed remark label, even when it is empty.
		remark.setText("备注：" + record.getDescription());
	}
}
