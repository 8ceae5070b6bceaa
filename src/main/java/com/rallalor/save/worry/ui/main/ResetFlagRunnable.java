/*
 * Runnable that sets MainActivity2's exitPending flag back to false when it runs.
 */
package com.rallalor.save.worry.ui.main;

class ResetFlagRunnable implements Runnable {

    final MainActivity2 activity;

    ResetFlagRunnable(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
