// Stand-in for the WeChat SDK's request base class.
package com.tencent.mm.sdk.modelbase;

/**
 * A request sent to WeChat; getType tells which kind.
 */
public abstract class BaseReq {

    public abstract int getType();
}
