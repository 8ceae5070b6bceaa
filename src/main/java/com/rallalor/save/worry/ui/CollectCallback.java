/*
 * Applies a successful collect or uncollect response to UserDetailsActivity. It shows the server
 * message, stores the requested state on the shopper and redraws the collect icon and label.
 */
package com.rallalor.save.worry.ui;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CollectCallback extends RequestCallback {
	final UserDetailsActivity activity;
	final boolean collect;

	CollectCallback(UserDetailsActivity activity, LoadingController loadingDialog, boolean collect) {
		super(loadingDialog);
		this.activity = activity;
		this.collect = collect;
	}
	@Override
	public void onCommit(ResponseData data) {
		ToastUtil.showToast(data.getMessage());
		// The stored state is the one that was requested, not a value read from the response.
		activity.shopper.setCollect(collect);
		// The red icon marks a collected merchant. The label offers the opposite action, so a
		// collected merchant shows the cancel text.
		activity.collectIcon.setImageResource(activity.shopper.isCollect() ?
				R.drawable.bt_collection_red : R.drawable.bt_collection_red2);
		activity.collectText.setText(activity.shopper.isCollect() ?
				R.string.collect_cancel : R.string.collect_add);
	}
}
