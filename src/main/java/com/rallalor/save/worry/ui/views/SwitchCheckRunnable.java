/*
 * Sets the switch to the checked state captured at construction, at whatever later time the
 * runnable is run.
 */
package com.rallalor.save.worry.ui.views;

/*
 * 切换检查运行项
 */
class SwitchCheckRunnable implements Runnable {

    final UISwitchButton button;

    final boolean checked;


    SwitchCheckRunnable(UISwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
