/*
 * Renders each logger history line of the debug menu as a padded text view labelled with its
 * position, for example "0：" followed by the line, and reuses recycled views.
 */
package com.rallalor.save.worry.ui.debug;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;

import java.util.List;

class MenuAdapter extends BaseAppAdapter<String> {

	final DebugMenuActivity owner;

	public MenuAdapter(DebugMenuActivity owner, Activity activity, List<String> data) {
		super(activity, data);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		// Styling is set only when a view is first created; a recycled view keeps it, and only its
		// text is replaced.
		if (convertView == null) {
			textView = new TextView(mActivity);
			textView.setPadding(15, 15, 15, 15);
			textView.setTextColor(owner.getColor2(R.color.color_01));
			textView.setBackgroundColor(owner.getColor2(R.color.color_ffffff));
			convertView = textView;
		} else {
			textView = (TextView) convertView;
		}
		textView.setText(position + "：" + getItem(position));
		return convertView;
	}
}
