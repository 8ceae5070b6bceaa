/*
 * Opens a new entrust-sale form from the for-sale list, but only after the login check passes.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

/**
 *
 * 委托卖车
 */
class EntrustSellcarOpenListener implements View.OnClickListener {
	final SellcarListFragment fragment;
	
	EntrustSellcarOpenListener(SellcarListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (ToastUtil.checkLogin(fragment.appContext, fragment.getActivity())) {
			Intent intent = new Intent(fragment.getActivity(), EntrustSellcarActivity.class);
			// isEdit is passed as false for this entry point.
			intent.putExtra("isEdit", false);
			// Started through the host activity, so the result with request code 1075 reaches the
			// activity's onActivityResult, not the fragment's.
			fragment.getActivity().startActivityForResult(intent, 1075);
		}
	}

}
