/*
 * Swallows JavaScript alerts from the web view: each alert is confirmed at once so the page
 * resumes, and returning true stops the default dialog.
 */
package com.rallalor.save.worry.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JsAlertChromeClient extends WebChromeClient {

	final WebViewActivity activity;

	JsAlertChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		result.confirm();
		return true;
	}
}
