/*
 * On click, passes the view and its fixed page position to the adapter's current item listener,
 * and does nothing if none is set.
 */
package com.rallalor.save.worry.widget;

import android.view.View;

class PageClickListener implements View.OnClickListener {
	final DrawablePagerAdapter adapter;
	final int position;

	PageClickListener(DrawablePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(view, position);
		}
	}

}
