/*
 * Stamps the pull-to-refresh loading layout with the current time each time the pull state returns
 * to RESET.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.R;
import com.solsarix.base.utils.DateUtils;

/**
 * 更新下拉框上的标签
 *
 */
class SellcarLabelUpdateListener implements PullToRefreshBase.OnPullEventListener<ListView> {
	final SellcarFilterActivity activity;
	final com.handmark.pulltorefresh.library.a_2 loadingLayout;
	
	SellcarLabelUpdateListener(SellcarFilterActivity activity, com.handmark.pulltorefresh.library.a_2 loadingLayout) {
		this.activity = activity;
		this.loadingLayout = loadingLayout;
	}

	@Override
	public void onPullEvent(PullToRefreshBase<ListView> refreshView,
			PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
		if (state == PullToRefreshBase.State.RESET) {
			// The label is the last_update_in string followed by the time in yyyy-MM-dd HH:mm:ss
			// form, so it shows when the list was last reset after a pull.
			loadingLayout.setLastUpdatedLabel(activity.getString(R.string.last_update_in) + DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
		}
	}

}
