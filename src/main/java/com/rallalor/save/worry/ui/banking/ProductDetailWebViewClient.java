package com.rallalor.save.worry.ui.banking;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the product page's loading dialog once the page has loaded.
 */
class ProductDetailWebViewClient extends WebViewClient {
    final ProductDetailActivity activity;

    ProductDetailWebViewClient(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.hide();
    }
}
