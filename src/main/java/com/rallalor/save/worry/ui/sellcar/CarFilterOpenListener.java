/*
 * Opens the filter configuration screen from the for-sale list, passing 69 under the
 * "REQUEST_CODE" extra.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.chooser.CarFilterConfigActivity;

/**
 * 打开搜索项
 *
 */
class CarFilterOpenListener implements View.OnClickListener {
	final SellcarListFragment fragment;
	
	CarFilterOpenListener(SellcarListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CarFilterConfigActivity.class);
		intent.putExtra("REQUEST_CODE", 69);
		// Started with plain startActivity, so no result returns to this fragment through
		// onActivityResult; the 69 only reaches the new screen as an extra.
		fragment.startActivity(intent);
	}
}
