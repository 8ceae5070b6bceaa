/*
 * Screen that lists an order's tracking entries through LogisticsTrackAdapter. It sets the header
 * title, then hands the tracks list to the adapter.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.widget.ListView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.wuliu.LogisticsOrderDetailEntity.LogisticsTracks;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import java.util.List;

import roboguice.inject.InjectView;

public class LogisticsTrackActivity extends ActivityHelper {

	@InjectView(R.id.wuliu_lv_logistics_track)
	private ListView trackList;
	
	/**
	 * Must be assigned before initListeners runs, because the adapter is built from whatever this
	 * field holds at that moment.
	 */
	public List<LogisticsTracks> tracks;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_wuliu_logisticstrack);
	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("物流跟踪");
		// 创建adapter
		LogisticsTrackAdapter adapter = new LogisticsTrackAdapter(activity, tracks);
		// The adapter gets the list reference itself, so tracking entries added to tracks later
		// need the adapter to be notified before they show.
		trackList.setAdapter(adapter);
	}

}
