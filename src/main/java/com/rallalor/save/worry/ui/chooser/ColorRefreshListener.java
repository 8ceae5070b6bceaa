/*
 * Pull-to-refresh handler for the color list: each pull calls loadColors on the activity to fetch
 * the colors again.
 */
package com.rallalor.save.worry.ui.chooser;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ColorRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ActivityColor colorActivity;
	ColorRefreshListener(ActivityColor colorActivity) {
		this.colorActivity = colorActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		colorActivity.loadColors();
	}
}
