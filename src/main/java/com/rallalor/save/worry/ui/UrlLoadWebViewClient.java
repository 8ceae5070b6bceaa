/*
 * Keeps link navigation inside the same web view: each requested URL is loaded into it, and
 * returning true marks the load as handled.
 */
package com.rallalor.save.worry.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadWebViewClient extends WebViewClient {

	final WebViewActivity activity;

	UrlLoadWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
