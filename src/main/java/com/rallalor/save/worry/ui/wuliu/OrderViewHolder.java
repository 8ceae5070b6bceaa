/*
 * Keeps the text views of one order row so that recycled rows skip findViewById, together with the
 * adapter that created it.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class OrderViewHolder extends BaseHolder{

	TextView routeText;
	TextView statusText;
	TextView carText;
	TextView categoryText;
	TextView priceText;
	TextView countText;
	TextView totalText;
	
	OrderViewHolder(OrderListAdapter listAdapter) {
		adapter = listAdapter;
	}
	
	final OrderListAdapter adapter;
}
