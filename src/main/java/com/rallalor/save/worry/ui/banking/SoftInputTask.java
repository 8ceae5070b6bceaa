/*
 * Timer task that asks the input method to show the keyboard for one field; BankingDialog
 * schedules it 200 ms after opening the loan amount popup.
 */
package com.rallalor.save.worry.ui.banking;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class SoftInputTask extends TimerTask {

    final BankingDialog dialog;
    final EditText input;

    SoftInputTask(BankingDialog dialog, EditText et) {
        this.dialog = dialog;
        this.input = et;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) dialog.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs on the Timer's own thread, not the main thread.
        imm.showSoftInput(input, 1);
    }

}
