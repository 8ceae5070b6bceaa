/*
 * Adapter for the bill list of RecordListFragment. It builds or reuses a RecordViewHolder row and
 * fills it from an EntityRecord: the title, time, two change amounts, two current balances and the
 * description.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;

import java.util.List;

class RecordAdapter extends BaseAppAdapter<EntityRecord> {
	
	final RecordListFragment owner;
	
	public RecordAdapter(RecordListFragment owner, Activity activity, List<EntityRecord> list) {
		super(activity, list);
		this.owner = owner;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent but not attaching it keeps the parent's layout params,
			// which the ListView requires.
			convertView = mInflater.inflate(R.layout.list_item_record, parent ,false);
			holder = new RecordViewHolder(owner);
			holder.title = (TextView) convertView.findViewById(R.id.TextView_RecordTitle);
			holder.time = (TextView) convertView.findViewById(R.id.TextView_DetailTime);
			holder.usableMoneyView = (TextView) convertView.findViewById(R.id.TextView_MoneyUsable);
			holder.blockedMoneyView = (TextView) convertView.findViewById(R.id.TextView_MoneyBlocked);
			holder.usableView = (TextView) convertView.findViewById(R.id.TextView_MoneyUsableAccount);
			holder.blockedView = (TextView) convertView.findViewById(R.id.TextView_MoneyBlockedAccount);
			holder.description = (TextView) convertView.findViewById(R.id.TextView_RecordDescription);
			convertView.setTag(holder);
			
			// The font is set once when a row is created, because recycled rows keep it.
			ViewUtils2.applyFont(mActivity, convertView);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		
		EntityRecord record = (EntityRecord) getItem(position);
		holder.title.setText(record.getTitle());
		holder.time.setText(record.getRecordTime());
		// The change strings go through Html.fromHtml, so any markup inside them is interpreted
		// rather than shown as text.
		holder.usableMoneyView.setText(Html.fromHtml(String.format("余额：%s", record.getPlayUsableMoneyS())));
		holder.blockedMoneyView.setText(Html.fromHtml(String.format("冻结：%s", record.getPlayBlockedMoneyS())));
		// A change line is hidden when its numeric amount is exactly 0. For example, usable 5 and
		// blocked 0 shows only the balance line.
		ViewHelper.setVisible(holder.usableMoneyView, record.getPlayUsableMoney() != 0);
		ViewHelper.setVisible(holder.blockedMoneyView, record.getPlayBlockedMoney() != 0);
		// The current totals are always shown and are formatted with StringUtils2.formatMoney.
		holder.usableView.setText(String.format("当前余额：%s", StringUtils2.formatMoney(record.getUsableMoney())));
		holder.blockedView.setText(String.format("当前冻结：%s", StringUtils2.formatMoney(record.getBlockedMoney())));
		holder.description.setText(record.getDescription());
		
		return convertView;
	}
	
}
