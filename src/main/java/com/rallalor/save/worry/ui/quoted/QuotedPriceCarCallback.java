/*
 * Completes the isRequest path of QuotedPriceActivity: the fetched car replaces searchCar and
 * setupView runs, while a missing car shows a toast and closes the screen, as does a failed
 * request.
 */
package com.rallalor.save.worry.ui.quoted;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;

/**
 * <p> 报价列表界面，通过车源编号请求车源，然后加载报价列表
 */
class QuotedPriceCarCallback extends RequestCallback {
	final QuotedPriceActivity activity;

	QuotedPriceCarCallback(QuotedPriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCommit(ResponseData result) {
		SearchCarBo car = result.getData(SearchCarBo.class);
		if (car == null) {
			ToastUtil.showToast(R.string.text_no_such_car);
			activity.finish();
			return;
		}

		// The fetched car takes the carID of the intent's searchCar, so that id survives the swap.
		car.setCarID(activity.searchCar.getCarID());
		activity.searchCar = car;
		activity.setupView();
	}

	@Override
	public void onFailure() {
		super.onFailure();
		activity.finish();
	}
}
