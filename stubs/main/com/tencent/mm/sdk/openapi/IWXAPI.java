// Stand-in for the WeChat SDK's API object.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Made by WXAPIFactory.createWXAPI.
 */
public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Hands the request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
