/*
 * Handles a tap on an address row in the server list by copying that address from the activity's
 * ipGroups into the matching input field, so a remembered address can be picked instead of typed.
 */
package com.rallalor.save.worry.ui.main;

import android.view.View;
import android.widget.ExpandableListView;

class IpChildClickListener implements ExpandableListView.OnChildClickListener {
	final IpSettingActivity activity;

	IpChildClickListener(IpSettingActivity ipSettingActivity) {
		this.activity = ipSettingActivity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Group 0 fills mainIpInput, 1 wuliuIpInput and 2 walletIpInput; any other group index
		// falls to bankingIpInput.
		switch (groupPosition) {
		case 0:
			activity.mainIpInput.setText(activity.ipGroups.get(groupPosition).get(childPosition));
			break;
		case 1:
			activity.wuliuIpInput.setText(activity.ipGroups.get(groupPosition).get(childPosition));
			break;
		case 2:
			activity.walletIpInput.setText(activity.ipGroups.get(groupPosition).get(childPosition));
			break;
		default:
			activity.bankingIpInput.setText(activity.ipGroups.get(groupPosition).get(childPosition));
			break;
		}
		// Returning true marks the click as consumed.
		return true;
	}
}
