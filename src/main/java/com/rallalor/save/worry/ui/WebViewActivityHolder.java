/*
 * Holds a reference to a web view activity and nothing else.
 */
package com.rallalor.save.worry.ui;

class WebViewActivityHolder {

	final WebViewActivity activity;

	WebViewActivityHolder(WebViewActivity activity) {
		this.activity = activity;
	}
}
