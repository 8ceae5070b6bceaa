// Stand-in for the WeChat SDK's API factory: this machine has no WeChat app, so nothing is paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The API it makes reports WeChat as not installed (so the app asks the user to install WeChat)
 * unless a test has called setWeChatInstalled(true). A sent request is kept in lastRequest and is
 * never answered, as when the user leaves WeChat without paying.
 */
public class WXAPIFactory {

    /** The last request handed to WeChat. */
    public static BaseReq lastRequest;

    private static boolean weChatInstalled;

    /** For tests: whether WeChat counts as installed (and new enough). */
    public static void setWeChatInstalled(boolean installed) {
        weChatInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return weChatInstalled;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return weChatInstalled;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!weChatInstalled) {
                    return false;
                }
                lastRequest = req;
                return true;
            }
        };
    }
}
