/*
 * Loads the page given by the required url extra in a WebView. The header title comes from the
 * optional title extra, or a default string when it is absent. An optional share button appears
 * when isShare is set. initWebView configures the header, JavaScript, the page bridge and the
 * clients, then loads the URL. The back key walks back through the page history and finishes the
 * activity only when there is none left.
 */
package com.rallalor.save.worry.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ShareHelper;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.utils.ValidatorUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_web_view)
public class WebViewActivity extends UmenAnalyticsActivity {

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectExtra("url") String url;
	@InjectExtra(optional = true, value = "title") String title;
	@InjectExtra(optional = true, value = "isShare") private boolean isShare = false;
	ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Runs after super.onCreate because it reads the header, the web view and the extras.
		initWebView();
    }

	@InjectView(R.id.webview)
	private WebView webView;
	private Handler handler = new Handler();

	@JavascriptInterface
	private void initWebView() {
		// Falls back to the default about string when no title is given.
		if (!TextUtils.isEmpty(title)) {
			header.setTitle(title);
		} else {
			header.setTitle(R.string.action_about);
		}
		// The share button appears only when isShare is true.
		if(isShare){
			header.setRightButton(R.string.share,null,new ShareClickListener2(this));
		}
		// An empty url leaves the web view blank, with JavaScript and the clients left unset.
		if (!ValidatorUtils.isEmpty(url)) {
			webView.getSettings().setJavaScriptEnabled(true);
			// Below 4.2 a bridge exposes every public method to any page through reflection.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// The page's script reaches the holder under the name "android".
				webView.addJavascriptInterface(new WebViewActivityHolder(this),"android");
			}
			webView.setWebViewClient(new UrlLoadWebViewClient(this));
			webView.setWebChromeClient(new JsAlertChromeClient(this));
			webView.loadUrl(url);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here in both branches; every other key gets the default
		// handling.
		if((keyCode == KeyEvent.KEYCODE_BACK)){
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				finish();
			}
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
