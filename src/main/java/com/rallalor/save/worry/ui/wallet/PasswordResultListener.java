/*
 * Receives the result of the payment-password dialog opened by WithdrawActivity's change-card
 * link. Only SUCCESS goes on, calling WalletApi.modifyBindCardStep with 1, the returned cardId and
 * a CardAddCommit callback. Every other status is ignored and leaves the screen unchanged.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;

class PasswordResultListener implements PayResultListener {
    final WithdrawActivity owner;

    PasswordResultListener(WithdrawActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPayResult(PayStatus status, String message, String cardId) {
        switch (status) {
            case SUCCESS:
                WalletApi.modifyBindCardStep(1, cardId,
                        new CardAddCommit(this, cardId));
                break;
            default:
                break;
        }
    }
}
