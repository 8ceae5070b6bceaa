// Stand-in for the solsarix library's Alipay result: the status code and message Alipay answers.
package com.solsarix.external.alipay;

/**
 * resultStatus is Alipay's code ("9000" paid, "8000" processing, "6001" cancelled, "4000"
 * failed); memo is the text shown for it.
 */
public class Result {

    public final String resultStatus;
    public final String memo;

    Result(String resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }
}
