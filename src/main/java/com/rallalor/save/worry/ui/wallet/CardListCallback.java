/*
 * Handles the reply to WithdrawActivity's bound-card request. The first returned card is shown on
 * the withdrawal screen; when there is no usable card, a confirm dialog offers to add one.
 * Confirming opens the card list through AddCardConfirmListener, and declining closes the screen
 * through AddCardCancelListener; both reach the activity through owner.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class CardListCallback extends RequestCallback {
    final WithdrawActivity owner;

    CardListCallback(WithdrawActivity owner, LoadingController dialog) {
        super(dialog);
        this.owner = owner;
    }

    @Override
    public void onCommit(ResponseData rd) {
        List<EntityCard> cards = rd.parseList(EntityCard.class);
        if (cards.size() > 0) {
            // A first card of type -1 counts as no card, the same as an empty list, and only the
            // first entry is ever looked at.
            if (cards.get(0).getCardType() == -1) {
                showAddCardDialog();
            } else {
                WithdrawActivity.applyCard(owner, cards.get(0));
                // The state view, made visible when loading began, is hidden only on this path.
                owner.stateView.setVisibility(View.GONE);
            }
        } else {
            showAddCardDialog();
        }
    }

    @Override
    public void onFailure() {
        // The withdrawal screen cannot proceed without card data, so a failed request closes it.
        super.onFailure();
        owner.finish();
    }

    private void showAddCardDialog() {
        String msg = "没有可用卡片信息，是否添加卡片？";
        ToastUtil.showConfirmDialog(owner.activity, "添加卡片", msg,
                new AddCardConfirmListener(this),
                new AddCardCancelListener(this));
    }
}
