package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import backend.Store;

/** What the wallet tests share: a logged-in user whose wallet has a password. */
abstract class WalletTestBase extends AppTestBase {
    static final String PASSWORD = "135790";

    /** Logs in a new user whose wallet has PASSWORD; returns the wallet. */
    static Store.Wallet logInWithWallet(String phone) {
        logIn(phone, "wallet2024pw");
        Store.Wallet wallet = backend.store().wallet(backend.store().account(phone).userID);
        wallet.password = encoded(PASSWORD);
        return wallet;
    }

    static String encoded(String password) {
        try {
            return StringUtils2.encodePassword(password);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a helper screen in its host, as ActivityHelper.startActivity does. */
    static BaseRoboActivity host(Intent intent) {
        return start(BaseRoboActivity.class, intent);
    }

    /** Rows of a pull-to-refresh list, without its header and footer frames. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static Object row(ListView list, int index) {
        return list.getItemAtPosition(list.getHeaderViewsCount() + index);
    }

    static void tapRow(ListView list, int index) {
        list.performItemClick(null, list.getHeaderViewsCount() + index, index);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
