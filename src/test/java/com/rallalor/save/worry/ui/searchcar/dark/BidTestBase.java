package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jungly.gridpasswordview.GridPasswordView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.NoSuchAlgorithmException;
import java.util.function.Consumer;

import backend.Store;

/** Helpers of the blind-bidding tests: logging in as a stored account, opening helper screens. */
public abstract class BidTestBase extends AppTestBase {

    protected static final String WALLET_PASSWORD = "246810";

    /** The wallet screens keep the last wallet loaded for 15 s in a static; each test starts without it. */
    @Before
    public void forgetLoadedWallet() throws ReflectiveOperationException {
        Field cached = WalletManager.class.getDeclaredField("cachedWallet");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /**
     * An account of the stand-in whose profile is checked, so the bidding entries are open to it,
     * with a wallet of 20000 yuan and the password WALLET_PASSWORD.
     */
    protected static Store.Account dealer(String phone) {
        Store.Account account = backend.store().addAccount(phone, "bid2024pw", null);
        account.checkStatus = 1;
        Store.Wallet wallet = backend.store().wallet(account.userID);
        try {
            wallet.password = StringUtils2.encodePassword(WALLET_PASSWORD);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
        wallet.topUp(20000, "充值");
        return account;
    }

    /**
     * Runs the launcher, lets the action open a screen from it and closes the launcher again (its
     * banner's timer would keep scrolling the gallery through the later steps); gives the Intent
     * the action started.
     */
    protected static Intent fromLauncher(Consumer<MainActivity2> action) {
        ActivityController<MainActivity2> launcher = launch(new Intent());
        action.accept(launcher.get());
        Intent started = nextStarted(launcher.get());
        launcher.pause().stop().destroy();
        return started;
    }

    /** Starts a helper screen from a bare host, as its callers do, and waits for its first load. */
    protected static BaseRoboActivity open(ActivityHelper screen) {
        BaseRoboActivity host = start(BaseRoboActivity.class, new Intent());
        screen.startActivity(host);
        return started(host);
    }

    /** The helper screen the activity started last, once its first load is done. */
    protected static BaseRoboActivity started(Activity from) {
        BaseRoboActivity screen = start(BaseRoboActivity.class, nextStarted(from));
        waitFor(() -> screen.findViewById(R.id.headerState).getVisibility() == View.GONE);
        return screen;
    }

    /** Types a wallet password into the password dialog once it shows. */
    protected static void enterWalletPassword(String password) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.gpv_pay_password) != null);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_pay_password)).setPassword(password);
    }

    /** Clicks a button of the message dialog on top. */
    protected static void answer(String button) {
        clickText(messageDialog().getWindow().getDecorView(), button);
    }
}
