/*
 * Handles the submit reply: it keeps the parsed bank result in BankingDialog's static entranceBank
 * field and opens BankEntranceActivity. The result is passed as JSON under the "STUTS_KEY" extra.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.google.gson.Gson;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class EntranceBankCallback extends RequestCallback {

    final BankingDialog dialog;

    EntranceBankCallback(BankingDialog dialog, View view, LoadingController dialogController) {
        super(view, dialogController);
        this.dialog = dialog;
    }

    @Override
    public void onCommit(ResponseData response) {
        dialog.entranceBank = response.getData(EntityEntranceBank.class);
        BankEntranceActivity bankEntranceActivity = new BankEntranceActivity();
        // Serialised with Gson so the next screen receives it as a plain string extra.
        bankEntranceActivity.getIntent().putExtra("STUTS_KEY",
                new Gson().toJson(dialog.entranceBank));
        bankEntranceActivity.startActivity(dialog.activity);
    }
}
