/*
 * Finishes the ActivityToushu screen, reached through its commit callback, when the success
 * message is clicked.
 */
package com.rallalor.save.worry.ui.main;

import android.view.View;

class ToushuFinishClickListener implements View.OnClickListener {

    final ToushuCommitCallback commitCallback;

    ToushuFinishClickListener(ToushuCommitCallback commitCallback) {
        this.commitCallback = commitCallback;
    }

    @Override
    public void onClick(View view) {
        commitCallback.toushu.finish();
    }
}
