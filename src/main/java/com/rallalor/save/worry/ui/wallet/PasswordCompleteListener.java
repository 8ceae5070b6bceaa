/*
 * Listener on confirmPasswordInput. In b it compares the strings returned by c() from the two
 * password grids; when they match, it sends the last forgetPassword request with the account, the
 * trimmed nameInput and the encrypted password. On a mismatch it calls d() on the confirm grid,
 * shows password_not_same, and the page stays on step 3.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.jungly.gridpasswordview.h;

class PasswordCompleteListener implements h {
    final PayPasswordActivity page;

    PasswordCompleteListener(PayPasswordActivity page) {
        this.page = page;
    }

    @Override
    public void a(String psw) {

    }

    @Override
    public void b(String psw) {
        String password = page.passwordInput.c();
        String confirm = page.confirmPasswordInput.c();
        if (StringUtils2.isEqual(password, confirm)) {
            // Any exception thrown while encrypting or sending is only logged, so the user sees no
            // message and remains on the same step.
            try {
                WalletApi.forgetPassword(3, ViewUtils2.getTextOrEmpty(page.accountInput),
                        ViewUtils2.getTrimmedText(page.nameInput),
                        StringUtils2.encrypt(password),
                        new PasswordCommitCallback(this, page.loadingDialog));
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            page.confirmPasswordInput.d();
            ToastUtil.showAlert(page.activity, page.getString(R.string.password_not_same));
        }
    }
}
