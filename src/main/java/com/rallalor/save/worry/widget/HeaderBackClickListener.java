/*
 * Finishes the activity that the owning SimpleHeader returns from getActivity when the view is
 * clicked.
 */
package com.rallalor.save.worry.widget;

import android.view.View;

class HeaderBackClickListener implements View.OnClickListener {
	final SimpleHeader owner;

	HeaderBackClickListener(SimpleHeader header) {
		owner = header;
	}

	@Override
	public void onClick(View view) {
		owner.getActivity().finish();
	}

}
