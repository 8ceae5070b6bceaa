/*
 * Keeps the page inside the WebView by refusing link navigation, and hides the activity's loading
 * dialog once a page finishes loading.
 */
package com.rallalor.save.worry.ui.banking;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {
  final AgreementActivity activity;

  AgreementWebViewClient(AgreementActivity activity) {
    this.activity = activity;
  }

  // Links inside the page are not followed
  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }

  @Override public void onPageFinished(WebView view, String url) {
    activity.progressHelper.hide();
  }
}
