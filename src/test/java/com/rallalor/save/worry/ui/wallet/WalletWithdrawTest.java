/*
 * Drives the wallet withdrawal flow end to end through the real screens against the test backend,
 * checking the balance and the saved records. Each test logs in with its own phone and tops up the
 * wallet with 5000. It then enters an amount on the take-out screen and finishes on the apply
 * screen, which asks for the SMS code. The first test follows a valid withdrawal through to its
 * record detail. The second starts with no card, adds an Alipay card through the card screen's
 * result, and shows that a wrong code changes nothing.
 */
package com.rallalor.save.worry.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class WalletWithdrawTest extends WalletTestBase {

    @Test
    public void aWithdrawalWithTheSmsCodeLeavesTheBalanceAndShowsInTheRecords() {
        // A distinct phone per test keeps this test's account, wallet and SMS codes apart from the
        // other test's.
        String phone = "13900000031";
        Store.Wallet wallet = logInWithWallet(phone);
        wallet.topUp(5000, "充值");
        // The card is put straight on the backend wallet before any screen opens, so the apply
        // screen reads a bank card (type 2) when it loads and the test never passes through the
        // card list.
        wallet.card = new Store.Wallet.Card();
        wallet.card.cardType = 2;
        wallet.card.cardUserName = "王五";
        wallet.card.bankName = "工商银行";
        wallet.card.bankBranchName = "朝阳支行";
        wallet.card.bankNumber = "6222020000001234";

        ActivityMyWallet home = start(ActivityMyWallet.class, new Intent());
        click(home, R.id.take_out_layout);
        ActivityTakeOut takeOut = start(ActivityTakeOut.class, nextStarted(home));
        waitFor(() -> text(takeOut, R.id.available_text).contains("5000.00"));
        // 500 is below the 1000 minimum, so the take-out screen refuses it with a toast and opens
        // nothing.
        type(takeOut, R.id.money_text, "500");
        click(takeOut, R.id.confirm_button);
        assertEquals("请输入不少于1000的提现金额", ShadowToast.getTextOfLatestToast());
        // 6000 is above the 5000 available, so it is refused by the other bound.
        type(takeOut, R.id.money_text, "6000");
        click(takeOut, R.id.confirm_button);
        assertEquals("输入金额不能大于可用金额", ShadowToast.getTextOfLatestToast());
        // 2000 lies between 1000 and 5000, so this submit starts the apply screen for a result,
        // and the test pins that request code.
        type(takeOut, R.id.money_text, "2000");
        click(takeOut, R.id.confirm_button);
        ShadowActivity.IntentForResult applyStart = shadowOf(takeOut).getNextStartedActivityForResult();
        assertEquals(783, applyStart.requestCode);

        BaseRoboActivity apply = host(applyStart.intent);
        waitFor(() -> text(apply, R.id.text_bank_number).equals("6222020000001234"));
        // Submitting before a code is typed is refused locally, before any code has been sent.
        click(apply, R.id.text_button_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.text_button_get_phone_code);
        waitFor(() -> "获取成功，请注意查收短信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(apply, R.id.text_hint_1).endsWith(phone));
        // The expected code is read from what the backend recorded as sent to this phone, so the
        // test never depends on a fixed value.
        type(apply, R.id.edit_code, backend.store().lastCode(phone));
        click(apply, R.id.text_button_submit);
        waitFor(apply::isFinishing);
        // The usable balance drops from 5000 to 3000 as soon as the application is accepted.
        assertEquals(3000, wallet.usableMoney, 0);

        // On success the apply screen opens the withdrawal records list, which holds this single
        // application.
        BaseRoboActivity records = host(nextStarted(apply));
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.list)).l();
        waitFor(() -> rows(list) == 1);
        tapRow(list, 0);
        BaseRoboActivity detail = host(nextStarted(records));
        waitFor(() -> text(detail, R.id.text_pay_money).equals("2000.00"));
        assertEquals("提现申请中", text(detail, R.id.text_state));
        // The number shown in the detail must match the one the backend gave the withdrawal it
        // stored.
        assertEquals(wallet.withdrawals.get(0).takeNumber, text(detail, R.id.text_number));
        assertEquals("6222020000001234", text(detail, R.id.text_bank_number));
    }

    @Test
    public void withNoCardTheFormAsksToAddOneAndAWrongSmsCodeIsRefused() {
        String phone = "13900000032";
        Store.Wallet wallet = logInWithWallet(phone);
        wallet.topUp(5000, "充值");
        // The take-out screen is started directly here, with no card set on the wallet.
        ActivityTakeOut takeOut = start(ActivityTakeOut.class, new Intent());
        waitFor(() -> text(takeOut, R.id.available_text).contains("5000.00"));
        // 1000 is the minimum amount and is accepted.
        type(takeOut, R.id.money_text, "1000");
        click(takeOut, R.id.confirm_button);
        BaseRoboActivity apply = host(shadowOf(takeOut).getNextStartedActivityForResult().intent);
        // With no card on the wallet, the apply screen asks through a dialog whether to add one.
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).equals("没有可用卡片信息，是否添加卡片？"));
        clickText(messageDialog().getWindow().getDecorView(), "添加卡片");
        ShadowActivity.IntentForResult cards = startedForResult(apply, ActivityMyCards.class);
        assertEquals(23, cards.requestCode);

        // The card is written to the backend while the card screen is still open. The result
        // delivered next, with code 0 and no data, still makes the apply screen reload it and show
        // the Alipay account.
        wallet.card = new Store.Wallet.Card();
        wallet.card.cardType = 1;
        wallet.card.cardUserName = "王五";
        wallet.card.alipyNumber = "wangwu@example.com";
        shadowOf(apply).receiveResult(cards.intent, 0, null);
        waitFor(() -> text(apply, R.id.text_alipay_number).equals("wangwu@example.com"));

        click(apply, R.id.text_button_get_phone_code);
        waitFor(() -> "获取成功，请注意查收短信".equals(ShadowToast.getTextOfLatestToast()));
        // The typed code is always different from the one actually sent: 111111 if the real code
        // is 000000, else 000000.
        type(apply, R.id.edit_code, "000000".equals(backend.store().lastCode(phone)) ? "111111" : "000000");
        click(apply, R.id.text_button_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the full 5000 and records no withdrawal.
        assertEquals(5000, wallet.usableMoney, 0);
        assertTrue(wallet.withdrawals.isEmpty());
    }
}
