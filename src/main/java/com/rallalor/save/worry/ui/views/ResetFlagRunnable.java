/*
 * Clears the update activity's exitPending flag each time it runs.
 */
package com.rallalor.save.worry.ui.views;

/*
 * 恢复标志运行项
 */
class ResetFlagRunnable implements Runnable {

    final UpdateDialogActivity activity;

    ResetFlagRunnable(UpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
