// Stand-in for the WeChat SDK's response base class.
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer: errCode 0 is success, -1 an error, -2 cancelled by the user; getType tells which
 * request it answers (5 is a payment).
 */
public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
