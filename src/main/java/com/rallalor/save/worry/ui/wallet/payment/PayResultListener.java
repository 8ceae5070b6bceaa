/*
 * Receives each payment outcome; data is the encoded password in int mode 0, otherwise empty or
 * null.
 */
package com.rallalor.save.worry.ui.wallet.payment;

public interface PayResultListener {
	void onPayResult(PayStatus status, String message, String data);
}
