/*
 * Result-dialog button shown after a delete: it sets result code -3 with the detail screen's own
 * launching intent, then finishes that screen so its caller receives the result.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

class ResultFinishListener implements View.OnClickListener
{
    final DeleteCallback deleteCallback;

    ResultFinishListener(DeleteCallback deleteCallback)
    {
        this.deleteCallback = deleteCallback;
    }
    
    @Override
    public void onClick (View v)
    {
        deleteCallback.deleteListener.activity.setResult(-3, deleteCallback.deleteListener.activity.getIntent());
        deleteCallback.deleteListener.activity.finish();
    }
}
