/*
 * Feeds the log detail list from its owner's fields rather than its own data: the count and each
 * row's text come from the items in mode 0 or the entries in mode 1.
 */
package com.rallalor.save.worry.ui.debug;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;

class LogEntryAdapter extends BaseAppAdapter<String> {

	final LogDetailActivity owner;

	public LogEntryAdapter(LogDetailActivity owner, Activity activity) {
		super(activity, null);
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.mode == 0 ? owner.items.size() : owner.entries.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			// Rows are plain text views created once and reused through convertView, so styling
			// happens only on creation.
			textView = new TextView(mActivity);
			textView.setPadding(15, 15, 15, 15);
			textView.setTextColor(owner.getColor2(R.color.color_01));
			textView.setBackgroundColor(owner.getColor2(R.color.color_ffffff));
			convertView = textView;
		} else {
			textView = (TextView) convertView;
		}
		if (owner.mode == 0) {
			textView.setText(position + "：" + owner.items.get(position));
		} else {
			LogEntry entry = owner.entries.get(position);
			// An entry at position 2 named id with value 7 reads "2_id：7".
			textView.setText(position + "_" + entry.name + "：" + entry.value);
		}
		return convertView;
	}
}
