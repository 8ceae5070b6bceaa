/*
 * Opens WebViewActivity on the security-guarantee page, taking the URL from Info's getDeal(2) and
 * using the fixed 安全保障 title, started from the order submission activity.
 */
package com.rallalor.save.worry.ui.order;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

class SecurityClickListener implements OnClickListener {
	final OrderSubmitActivity activity;

	SecurityClickListener(OrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, WebViewActivity.class);
		intent.putExtra("url", Info.a().getDeal(2));
		intent.putExtra("title", "安全保障");
		activity.startActivity(intent);
	}
}
