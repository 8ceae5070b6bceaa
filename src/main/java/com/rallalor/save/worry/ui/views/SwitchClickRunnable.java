/*
 * Performs a click on the switch button when run, so the click can be posted for later.
 */
package com.rallalor.save.worry.ui.views;

/*
 * 切换点击运行项
 */
class SwitchClickRunnable implements Runnable {

    final UISwitchButton button;

    SwitchClickRunnable(UISwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.performClick();
    }

}
