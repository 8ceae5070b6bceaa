/*
 * Timer task that posts message 1 to the banner's handler, so banner changes happen on the
 * handler's thread rather than the Timer's.
 */
package com.rallalor.save.worry.ui.views;

import java.util.TimerTask;

/*
 * 旗帜条幅定时器任务
 */
class BannerTimerTask extends TimerTask {

    final Banner banner;

    BannerTimerTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.handler.sendMessage(banner.handler.obtainMessage(1));
    }
}
