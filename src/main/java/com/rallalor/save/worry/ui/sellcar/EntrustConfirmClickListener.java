/*
 * Submits the entrust-sale form only when the network check passes.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

/**
 * 网络可用时提交
 *
 */
class EntrustConfirmClickListener implements View.OnClickListener {
	final EntrustSellcarActivity activity;
	
	EntrustConfirmClickListener(EntrustSellcarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When checkNetwork returns false, nothing is submitted from this click.
		if (ToastUtil.checkNetwork(activity.mContext))
			activity.submit();
	}

}
