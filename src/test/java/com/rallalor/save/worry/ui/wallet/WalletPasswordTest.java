/*
 * Covers the three ways a wallet password is set. It is set for the first time from the member tab
 * when the wallet has none, changed after the old one is verified, and reset through the login
 * password and an SMS code. Each flow runs through hosted helper screens and is checked against
 * the store's password in encoded form. later() between submissions lets the click throttle accept
 * the next press, and results of screens started for result are returned by hand.
 */
package com.rallalor.save.worry.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ViewFlipper;

import com.jungly.gridpasswordview.GridPasswordView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class WalletPasswordTest extends WalletTestBase {

    private static BaseRoboActivity walletSettings() {
        ActivityMyWallet home = start(ActivityMyWallet.class, new Intent());
        click(home, R.id.other_layout);
        return host(nextStarted(home));
    }

    @Test
    public void aNewWalletIsOpenedBySettingItsPasswordFromTheMemberTab() {
        logIn("13900000051", "wallet2024pw");
        // Unlike logInWithWallet, this login leaves the wallet without a password, so the member
        // row leads to the set-password screen.
        Store.Wallet wallet = backend.store().wallet(backend.store().account("13900000051").userID);

        MainActivity2 main = WalletHomeTest.tapWalletRow();
        ShadowActivity.IntentForResult setStart = startedForResult(main, BaseRoboActivity.class);
        BaseRoboActivity set = host(setStart.intent);
        GridPasswordView grid = set.findViewById(R.id.password);
        // The grid is entered twice: first the new password, then its confirmation.
        enter(grid, "314159");
        enter(grid, "314150");
        click(set, R.id.header_right);
        // A mismatched confirmation is refused with a toast.
        assertEquals("确认密码输入错误", ShadowToast.getTextOfLatestToast());
        enter(grid, "314159");
        click(set, R.id.header_right);
        // Matching digits pass, but the unchecked agreement box still blocks saving, so the store
        // keeps no password.
        assertEquals("请阅读并同意省心宝袋服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(wallet.password);
        ((CheckBox) set.findViewById(R.id.agree)).setChecked(true);
        click(set, R.id.header_right);
        waitFor(set::isFinishing);
        assertEquals(encoded("314159"), wallet.password);

        // Returning RESULT_OK to the launcher makes it go on to open the wallet home.
        shadowOf(main).receiveResult(setStart.intent, Activity.RESULT_OK, null);
        assertEquals(ActivityMyWallet.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void thePasswordIsChangedAfterTheOldOneIsVerified() {
        Store.Wallet wallet = logInWithWallet("13900000052");
        BaseRoboActivity settings = walletSettings();
        click(settings, R.id.change_withdraw_pwd);
        ShadowActivity.IntentForResult verifyStart = shadowOf(settings).getNextStartedActivityForResult();
        // The change row first starts the verify screen with its own request code; the
        // new-password screen follows once that result is returned.
        assertEquals(764, verifyStart.requestCode);
        BaseRoboActivity verify = host(verifyStart.intent);
        enter(verify.findViewById(R.id.password), PASSWORD);
        waitFor(verify::isFinishing);
        shadowOf(settings).receiveResult(verifyStart.intent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());

        BaseRoboActivity change = host(shadowOf(settings).getNextStartedActivityForResult().intent);
        GridPasswordView grid = change.findViewById(R.id.password);
        // The new password and its confirmation are entered in turn into the same grid.
        enter(grid, "246810");
        enter(grid, "246810");
        click(change, R.id.header_right);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(encoded("246810"), wallet.password);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheLoginPasswordAndAnSmsCode() {
        String phone = "13900000053";
        Store.Wallet wallet = logInWithWallet(phone);
        BaseRoboActivity settings = walletSettings();
        click(settings, R.id.change_pay_pwd);
        BaseRoboActivity reset = host(shadowOf(settings).getNextStartedActivityForResult().intent);
        ViewFlipper flipper = reset.findViewById(R.id.flipper);
        // The reset screen opens on flipper page 1, the login-password step.
        assertEquals(1, flipper.getDisplayedChild());

        type(reset, R.id.account_input, "wrong-pw");
        click(reset, R.id.next);
        waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, flipper.getDisplayedChild());
        // Waits out the click throttle so the next press of next is handled.
        later();
        type(reset, R.id.account_input, "wallet2024pw");
        click(reset, R.id.next);
        waitFor(() -> flipper.getDisplayedChild() == 0);
        assertTrue(text(reset, R.id.title).endsWith(phone));

        later();
        // Picks a code that surely differs from the one the store sent: 111111 if that was 000000,
        // otherwise 000000.
        type(reset, R.id.name_input, "000000".equals(backend.store().lastCode(phone)) ? "111111" : "000000");
        click(reset, R.id.confirm);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        later();
        type(reset, R.id.name_input, backend.store().lastCode(phone));
        click(reset, R.id.confirm);
        // The right code moves the screen to page 2; entering a new password there flips it to
        // page 3 for confirmation.
        waitFor(() -> flipper.getDisplayedChild() == 2);

        enter(reset.findViewById(R.id.wallet_pwd_input), "975310");
        assertEquals(3, flipper.getDisplayedChild());
        enter(reset.findViewById(R.id.wallet_pwd_confirm_input), "975311");
        // A mismatch is reported in a message dialog rather than a toast.
        assertEquals("两次输入的密码不一致", messageOf(messageDialog()));
        enter(reset.findViewById(R.id.wallet_pwd_confirm_input), "975310");
        waitFor(reset::isFinishing);
        assertEquals("钱包密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(encoded("975310"), wallet.password);
        // After the reset, the old password no longer matches.
        assertFalse(wallet.passwordMatches(encoded(PASSWORD)));
    }
}
