/*
 * Clears SearchCarOverTimeActivity's exitPending flag when run, on whatever schedule posts it.
 */
package com.rallalor.save.worry.ui.searchcar;

class ResetLoadingFlagRunnable implements Runnable {
    final SearchCarOverTimeActivity activity;

    ResetLoadingFlagRunnable(SearchCarOverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
