/*
 * Wallet menu screen whose clicks open the two password screens by calling startActivityForResult
 * on ActivityHelper instances. The withdraw-password entry starts WalletPasswordActivity in mode 0
 * under request code 764. When that returns RESULT_OK, onActivityResult starts a second
 * WalletPasswordActivity in mode 2, with the returned wallet_pw extra as its cardId. The
 * pay-password entry starts PayPasswordActivity under 765, a code that onActivityResult does not
 * act on.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

public class WalletActivity extends ActivityHelper implements View.OnClickListener {
    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_wallet);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle(R.string.wallet);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!ToastUtil.isClickAllowed(activity)) {
            return;
        }
        switch (v.getId()) {
            case R.id.change_withdraw_pwd:
                WalletPasswordActivity r = new WalletPasswordActivity();
                r.mode = 0;
                r.requestType = 3;
                r.startActivityForResult(activity, 764);
                break;
            case R.id.change_pay_pwd:
                PayPasswordActivity pr = new PayPasswordActivity();
                pr.startActivityForResult(activity, 765);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored for every request code, so a cancelled first stage never
        // opens the second one.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 764:
                WalletPasswordActivity r = new WalletPasswordActivity();
                r.mode = 2;
                r.cardId = data.getStringExtra("wallet_pw");
                r.startActivityForResult(activity, 567);
                break;
        }
    }
}
