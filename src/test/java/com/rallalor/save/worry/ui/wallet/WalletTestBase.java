package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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

    /** The wallet's pay-password dialog once WalletManager has opened it. */
    static Dialog passwordDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.gpv_pay_password) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the six digits into a password grid (its listener hears the last one). */
    static void enter(GridPasswordView grid, String digits) {
        grid.setPassword(digits);
    }

    /**
     * The latest start of a screen of that class, once there is one (Robolectric keeps every
     * start in this list, plain ones too, and gives the latest first).
     */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) {
        waitFor(() -> {
            ShadowActivity.IntentForResult next = Shadows.shadowOf(from).peekNextStartedActivityForResult();
            return next != null && screen.getName().equals(next.intent.getComponent().getClassName());
        });
        return Shadows.shadowOf(from).getNextStartedActivityForResult();
    }

    /** Lets the click throttle (ToastUtil.isClickAllowed) pass again. */
    static void later() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
