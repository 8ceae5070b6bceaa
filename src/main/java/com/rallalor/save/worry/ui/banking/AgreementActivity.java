/*
 * Shows a web page inside the app's activity frame. prepare sets the layout, and initListeners
 * sets the header title, opens a loading dialog, configures the WebView and loads
 * FinanceApi.signKey as the address. The dialog stays up until AgreementWebViewClient hides it
 * when the page finishes.
 */
package com.rallalor.save.worry.ui.banking;

import android.webkit.WebView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import roboguice.inject.InjectView;

public class AgreementActivity extends ActivityHelper{
  /**
   * Shared with AgreementWebViewClient, which hides it in onPageFinished.
   */
  LoadingController progressHelper;
  @InjectView(R.id.protocol_webview) private WebView webView;
  @Override protected void initViews() {
    super.initViews();
  }

  @Override protected void prepare() {
    super.prepare();
    setContentLayout(R.layout.activity_financial_service);
  }

  @Override protected void initListeners() {
    super.initListeners();
    header.setTitle("示例");
    progressHelper = new LoadingController(activity);
    progressHelper.showDialog();
    webView.getSettings().setSupportMultipleWindows(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    // Set before loadUrl so the finish callback is in place to dismiss the dialog opened above.
    webView.setWebViewClient(new AgreementWebViewClient(this));
    webView.loadUrl(FinanceApi.signKey);
  }
}
