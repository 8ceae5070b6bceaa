// Stand-in for ShareSDK's one-key share: records the share instead of showing the platform chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * show() stands for the user picking a platform: the one named by the System property
 * "sharesdk.platform" (default "SinaWeibo"). The customize callback adjusts the parameters for it,
 * the share is recorded in lastPlatform and lastParams, and the callback's onComplete is called
 * with Platform.ACTION_SHARE.
 */
public class OnekeyShare {

    public static Platform lastPlatform;
    public static Platform.ShareParams lastParams;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    /**
     * No authorisation takes place in this stand-in, so there is no SSO to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = new Platform(System.getProperty("sharesdk.platform", "SinaWeibo"));
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        lastPlatform = platform;
        lastParams = params;
        if (callback != null) {
            callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
