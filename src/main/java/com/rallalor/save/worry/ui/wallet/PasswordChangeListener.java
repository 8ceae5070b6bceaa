/*
 * Listener on passwordInput in PayPasswordActivity. Its a is empty, while b moves the page to step
 * 3 and calls initListeners, which shows flipper child 3.
 */
package com.rallalor.save.worry.ui.wallet;

import com.jungly.gridpasswordview.h;

class PasswordChangeListener implements h {
    final PayPasswordActivity page;

    PasswordChangeListener(PayPasswordActivity page) {
        this.page = page;
    }

    @Override
    public void a(String psw) {

    }

    @Override
    public void b(String psw) {
        page.step = 3;
        page.initListeners();
    }

}
