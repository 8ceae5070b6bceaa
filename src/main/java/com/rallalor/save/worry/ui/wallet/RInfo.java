/*
 * Recharge order: payWithAlipay reads the number and notify URL, payWithWeixin the WeChat part.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseEntity;

class RInfo extends BaseEntity {
    String rechargeNumber;
    String notifyUrl;
    RWXInfo weixinResult;
}
