/*
 * Exposes the activity's ipGroups as a two-level list. Each outer list is a group headed by a
 * fixed server label, and each string inside it is one child row showing an address. Counts and
 * row text are read from ipGroups on every call, so the lists must exist before the adapter is
 * attached. Rows are plain TextViews built in code and reused through convertView.
 */
package com.rallalor.save.worry.ui.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.rallalor.save.worry.helper.AppPrefs;

class IpListAdapter extends BaseExpandableListAdapter {
	final IpSettingActivity activity;

	IpListAdapter(IpSettingActivity ipSettingActivity) {
		this.activity = ipSettingActivity;
	}

	@Override
	public int getGroupCount() {
		return activity.ipGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return activity.ipGroups.get(groupPosition).size();
	}

	/**
	 * getGroup and getChild return null because the row views are built in getGroupView and
	 * getChildView straight from ipGroups.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@SuppressLint("RtlHardcoded")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView t = null;
		// A new TextView is styled only when nothing is recycled. A recycled convertView is cast
		// to TextView and keeps its earlier styling, so only its text is reset below.
		if (convertView == null) {
			convertView = t = new TextView(activity.activity);
			// ARGB colour with alpha 0x44 gives a translucent dark header. Child rows use the
			// lighter alpha 0x11.
			t.setBackgroundColor(Color.parseColor("#44000000"));
			// Converts 5 dp to pixels for the current screen density and applies it on all four
			// sides.
			int p = AppPrefs.dpToPx(activity.activity, 5.0F);
			t.setPadding(p, p, p, p);
			t.setGravity(Gravity.RIGHT);
		} else {
			t = (TextView) convertView;
		}
		// Labels follow the group order used by IpChildClickListener and IpSettingActivity: 0 main
		// server, 1 wuliu server, 2 wallet server, and any other index the finance server.
		switch (groupPosition) {
		case 0:
			t.setText("主服务器");
			break;
		case 1:
			t.setText("物流服务器");
			break;
		case 2:
			t.setText("钱包服务器");
			break;
		default:
			t.setText("金融服务器");
			break;
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextView t = null;
		if (convertView == null) {
			convertView = t = new TextView(activity.activity);
			t.setBackgroundColor(Color.parseColor("#11000000"));
			int p = AppPrefs.dpToPx(activity.activity, 5.0F);
			t.setPadding(p, p, p, p);
		} else {
			t = (TextView) convertView;
		}
		// Each child row shows the raw address string stored at that position.
		t.setText(activity.ipGroups.get(groupPosition).get(childPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
