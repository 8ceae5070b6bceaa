// Stand-in for the WeChat SDK's payment request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The prepaid order the server made, handed to WeChat to pay.
 */
public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /** 5: a payment. */
    @Override
    public int getType() {
        return 5;
    }
}
