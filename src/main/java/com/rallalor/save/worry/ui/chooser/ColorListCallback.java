package com.rallalor.save.worry.ui.chooser;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

/**
 * Shows the colours getCarColor.json returns for the picker's side; the pull-down spinner stops
 * when the request ends.
 */
class ColorListCallback extends RequestCallback {
	final ActivityColor colorActivity;

	ColorListCallback(ActivityColor colorActivity, PullToRefreshBase refreshView) {
		super(refreshView);
		this.colorActivity = colorActivity;
	}

	@Override
	public void onCommit(ResponseData data) {
		colorActivity.showColors(data.getList(CarColor.class));
	}
}
