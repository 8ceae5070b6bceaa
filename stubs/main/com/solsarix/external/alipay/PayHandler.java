// Stand-in for the solsarix library's Alipay result handler: receives the answer of Alipay.pay.
package com.solsarix.external.alipay;

/**
 * Told on the main thread how a payment ended.
 */
public abstract class PayHandler {

    /** How a payment ended. */
    public enum PayStatus {
        SUCCESS, FAILED, CANCELED, PROCESSING
    }

    public abstract void onResponse(PayStatus status, Result result);
}
