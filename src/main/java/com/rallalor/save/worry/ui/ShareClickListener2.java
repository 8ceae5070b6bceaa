/*
 * Shares the page the web view activity is showing, creating the activity's share helper on the
 * first click and reusing it after that.
 */
package com.rallalor.save.worry.ui;

import android.text.TextUtils;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.Share;
import com.rallalor.save.worry.helper.ShareHelper;

class ShareClickListener2 implements View.OnClickListener {

	final WebViewActivity activity;

	ShareClickListener2(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.shareHelper == null) {
			activity.shareHelper = new ShareHelper(activity.getBaseContext());
		}
		String shareDefault = activity.getBaseContext().getString(R.string.share_default);
		// The page title is used when it is non-empty; otherwise the default share text fills both
		// the title and the description.
		Share share = new Share(activity.url, 
				TextUtils.isEmpty(activity.title) ? shareDefault : activity.title, 
						shareDefault);
		activity.shareHelper.share(share);
	}
}
