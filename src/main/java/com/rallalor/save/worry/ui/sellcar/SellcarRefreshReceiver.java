/*
 * Handles the "BROADCAST_SELLCAR_REFRESH" broadcast that SellcarListFragment registers for.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallalor.save.worry.helper.StringUtils2;

/**
 * 更新
 *
 */
class SellcarRefreshReceiver extends BroadcastReceiver {
	final SellcarListFragment fragment;

	SellcarRefreshReceiver(SellcarListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Without search text, the list refreshes only if it is near the top; with text, the
		// search bar is cleared instead.
		if (StringUtils2.isEmpty(fragment.searchBar.getText()))
			fragment.refreshIfNearTop();
		else
			fragment.searchBar.setEditText("");
	}

}
