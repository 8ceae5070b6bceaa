/*
 * Receives the timer's messages on the handler's thread and, for each one, feeds the banner a
 * scroll and a right-arrow key press.
 */
package com.rallalor.save.worry.ui.views;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

/*
 * 旗帜条幅处理
 */
class BannerHandler extends Handler {

    final Banner banner;

    BannerHandler(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        banner.onScroll(null, null, 1, 0);
        banner.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }
}
