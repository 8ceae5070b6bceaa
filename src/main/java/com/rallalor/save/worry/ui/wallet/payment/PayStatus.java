/*
 * Outcomes passed to PayResultListener; FALID is used for every kind of failure.
 */
package com.rallalor.save.worry.ui.wallet.payment;

public enum PayStatus {
	FALID, SUCCESS, CANCEL, NO_PASSWORD
}
