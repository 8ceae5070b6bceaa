/*
 * Checks paying an order's deposit from the wallet. orderOf builds an order in the store: the
 * buyer wants a car, a new account quotes on it, and the buyer orders with the given deposit.
 * payScreen copies that order into an OrderBo, whose pay method starts the pay screen from a bare
 * Activity. One test pays with a wrong password and then the right one, then hits low balance on a
 * second order. The other shows that a wallet with no password sends the user to set one.
 */
package com.rallalor.save.worry.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.OrderBo;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class WalletPayTest extends WalletTestBase {

    /** A deposit order of the logged-in buyer on a dealer's quote for the buyer's wanted car. */
    private static Store.CarOrder orderOf(String buyerPhone, String quoterPhone, int deposit) {
        Store.Account buyer = backend.store().account(buyerPhone);
        // Each call registers a new quoting account, so callers pass a different phone for each
        // order.
        Store.Account quoter = backend.store().addAccount(quoterPhone, "quote2024pw", null);
        String carNumber = backend.store().addSearchCar(buyer.userID, "奥迪", "奥迪A6L", "2024款", "白", "黑",
                System.currentTimeMillis() + 86400000L);
        Store.Quote quote = backend.store().quoteOn(quoter, backend.store().searchCar(carNumber), 300000);
        return backend.store().orderOn(buyer, quote, deposit);
    }

    /** The pay screen as OrderBo.pay opens it for an order with its payment id and deposit. */
    private static BaseRoboActivity payScreen(Store.CarOrder order) {
        // Copies brand, series, payment id and deposit from the store's order into the business
        // object that pay reads.
        OrderBo bo = new OrderBo();
        bo.setCarBrand(order.carBrand);
        bo.setCarSeries(order.carSeries);
        bo.setCarorderPaymentID(String.valueOf(order.paymentID));
        bo.setEarnestMoney(order.earnestMoney);
        // A plain Activity is enough as the caller; pay starts the pay screen from it for result
        // with request code 945.
        Activity caller = start(Activity.class, new Intent());
        bo.pay(caller);
        ShadowActivity.IntentForResult pay = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(945, pay.requestCode);
        return host(pay.intent);
    }

    @Test
    public void aDepositIsPaidFromTheWalletWithThePasswordAndAWrongOneIsRefused() {
        String phone = "13900000061";
        Store.Wallet wallet = logInWithWallet(phone);
        wallet.topUp(800, "充值");
        Store.CarOrder order = orderOf(phone, "13700000061", 500);

        BaseRoboActivity pay = payScreen(order);
        click(pay, R.id.walletPayRow);
        Dialog dialog = passwordDialog();
        // The dialog shows the balance left by the 800 top-up.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_balance)).getText().toString().contains("800.00"));
        GridPasswordView grid = dialog.findViewById(R.id.gpv_pay_password);
        enter(grid, "000000");
        waitFor(() -> "钱包密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password clears the grid but keeps the dialog open for another try, and the
        // order stays unpaid.
        assertEquals("", grid.c());
        assertTrue(dialog.isShowing());
        assertFalse(order.paid);

        enter(grid, PASSWORD);
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(order.paid);
        // Paying 500 from 800 leaves 300 usable, and the deposit moves into blocked money.
        assertEquals(300, wallet.usableMoney, 0);
        assertEquals(500, wallet.blockedMoney, 0);

        Store.CarOrder second = orderOf(phone, "13700000062", 1000);
        BaseRoboActivity again = payScreen(second);
        click(again, R.id.walletPayRow);
        // With 300 usable, a 1000 deposit cannot be paid, so the screen offers a top-up instead of
        // the password dialog.
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).equals("钱包余额不足, 是否前去充值？"));
        assertFalse(second.paid);
    }

    @Test
    public void aWalletWithNoPasswordAsksToSetOneInsteadOfPaying() {
        String phone = "13900000063";
        logIn(phone, "wallet2024pw");
        Store.CarOrder order = orderOf(phone, "13700000063", 500);

        BaseRoboActivity pay = payScreen(order);
        click(pay, R.id.walletPayRow);
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).equals("您的省心宝袋没有密码，是否去设置？"));
        // Confirming finishes the pay screen and starts the set-password screen in its place.
        messageDialog().findViewById(R.id.one).performClick();
        assertTrue(pay.isFinishing());
        // The started screen is looked up by the key that ActivityHelper puts in the intent extra,
        // and it is in mode 1.
        WalletPasswordActivity set = (WalletPasswordActivity) ActivityHelper.getObject(
                startedForResult(pay, BaseRoboActivity.class).intent.getStringExtra("BaseActivityHelper"));
        assertEquals(1, set.mode);
        assertFalse(order.paid);
    }
}
