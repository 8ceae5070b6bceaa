/*
 * Touch listener that PieceView installs on itself to call the scroll listener's onScrollToBottom
 * when a finger lifts near the end of the content.
 */
package com.dodola.ui;

import android.view.MotionEvent;
import android.view.View;

class PieceTouchListener implements View.OnTouchListener {

    final PieceView pieceView;

    PieceTouchListener(PieceView pieceView) {
        this.pieceView = pieceView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            // Only ACTION_UP is checked, with 20 pixels of slack: for content height 1000, scrollY
            // 500 and view height 490, 980 <= 990, so it fires.
            case MotionEvent.ACTION_UP:
                // 滚动到底部
                if (pieceView.contentView.getMeasuredHeight() - 20 <= pieceView.getScrollY()
                        + pieceView.getHeight()) {
                    if (pieceView.scrollListener != null) {
                        pieceView.scrollListener.onScrollToBottom();
                    }
                }
                break;

        }

        // Returning false leaves the event unconsumed, so ScrollView still scrolls normally.
        return false;
    }

}
