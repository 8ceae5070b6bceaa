/*
 * Handles the merchant detail response for UserDetailsActivity. The parsed Shoper is stored on the
 * activity and then shown. A missing result shows a toast and finishes, and a request failure runs
 * the base handling and then finishes, so both failure paths close the screen.
 */
package com.rallalor.save.worry.ui;

import com.rallalor.save.worry.entity.Shoper;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ShopperCallback extends RequestCallback {
	final UserDetailsActivity activity;

	ShopperCallback(UserDetailsActivity activity, LoadingController loadingDialog) {
		super(loadingDialog);
		this.activity = activity;
	}
	@Override
	public void onCommit(ResponseData data) {
		// Assigned before the null check, so the activity's shopper is overwritten even when
		// parsing yields nothing.
		activity.shopper = data.getData(Shoper.class);
		if (activity.shopper == null) {
			ToastUtil.showToast("商户信息加载失败");
			activity.finish();
		} else {
			activity.showShopper();
		}
	}

	@Override
	public void onFailure() {
		super.onFailure();
		activity.finish();
	}
}
