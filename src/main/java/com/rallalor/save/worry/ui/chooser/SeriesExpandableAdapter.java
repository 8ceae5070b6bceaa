/*
 * Builds the two-level list of the series screen, with factories as headers and series as rows.
 * Each method reads the activity's lists: allFactories (grouped by letter) in input mode, and
 * factories otherwise. So the mode must not change between a count call and the view calls that
 * follow it. Rows are plain TextViews that are created once and reused.
 */
package com.rallalor.save.worry.ui.chooser;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;

class SeriesExpandableAdapter extends BaseExpandableListAdapter {

	final CarSeriesActivity activity;

	SeriesExpandableAdapter(CarSeriesActivity activity) {
		this.activity = activity;
	}

	/**
	 * A list that is still null counts as zero groups, so the view can be bound before the data
	 * arrives.
	 */
	@Override
	public int getGroupCount() {
		int size = 0;
		if (activity.inputMode) {
			if (activity.allFactories != null)
				size = activity.allFactories.size();
		} else {
			if (activity.factories != null)
				size = activity.factories.size();
		}

		return size;
	}

	/**
	 * Unlike getGroupCount, this method does not check for null. It is only reached once a group
	 * exists, which means the list is loaded.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {

		if (activity.inputMode)
			return activity.allFactories.get(groupPosition).getSeries().size();
		else
			return activity.factories.get(groupPosition).getSeries().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	/**
	 * Ids are the raw positions. A child id is only unique within its group.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Stable ids are reported even though they are positions, so the list can keep its expanded
	 * state only while the data does not change.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@SuppressLint("RtlHardcoded")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		TextView header;
		// A header is built only when there is no recycled view. The 10 dp padding is converted to
		// pixels with the screen density.
		if (convertView == null) {
			header = new TextView(activity.mContext);
			header.setTextSize(16);
			header.setBackgroundResource(R.drawable.series_group_bg);
			int pad = AppPrefs.dipToPx(activity.mContext, 10);
			header.setPadding(pad, pad, pad, pad);
			convertView = header;
		} else {
			// Recycled views are always TextViews made by this method, so the cast holds.
			header = (TextView) convertView;
		}

		// The header text follows the same mode switch as the counts, so header and rows come from
		// the same list.
		if (activity.inputMode) {
			header.setText(activity.allFactories.get(groupPosition)
					.getFactoryName());
		} else {
			header.setText(activity.factories.get(groupPosition)
					.getFactoryName());
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		TextView item;
		// Series rows are built the same way as headers, with a different background.
		if (convertView == null) {
			item = new TextView(activity.mContext);
			item.setTextSize(16);
			int pad = AppPrefs.dipToPx(activity.mContext, 10);
			item.setPadding(pad, pad, pad, pad);
			item.setBackgroundResource(R.drawable.series_child_bg);
			convertView = item;
		} else {
			item = (TextView) convertView;
		}

		// In input mode a row reads its series from the letter group, not from the factory.
		if (activity.inputMode) {
			item.setText(activity.allFactories.get(groupPosition).getSeries()
					.get(childPosition).getSeriesName());
		} else {
			item.setText(activity.factories.get(groupPosition).getSeries()
					.get(childPosition).getSeriesName());
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
