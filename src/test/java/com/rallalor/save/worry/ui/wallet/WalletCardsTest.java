/*
 * Drives the wallet's bank-card flow end to end against the backend store. The cards screen is
 * opened from the wallet home. A card is added after a wallet password check, changed after the
 * pay-password dialog, and unbound after a wrong password and then the right one. The test starts
 * each child screen itself, so it hands their results back with receiveResult. shownChild reads
 * which page of the cards switcher is up: page 1 while no card is bound, page 0 once one is.
 */
package com.rallalor.save.worry.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ViewSwitcher;

import com.jungly.gridpasswordview.GridPasswordView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class WalletCardsTest extends WalletTestBase {

    /**
     * Index of the page the ViewSwitcher shows; the test waits on it to tell the empty state from
     * the card state.
     */
    private static int shownChild(ActivityMyCards cards) {
        ViewSwitcher switcher = cards.findViewById(R.id.view_switcher);
        return switcher.getDisplayedChild();
    }

    @Test
    public void aBankCardIsAddedChangedAndUnboundBehindTheWalletPassword() {
        Store.Wallet wallet = logInWithWallet("13900000041");
        ActivityMyWallet home = start(ActivityMyWallet.class, new Intent());
        click(home, R.id.cards_layout);
        ActivityMyCards cards = start(ActivityMyCards.class, nextStarted(home));
        // The cards load asynchronously; with no card yet, the switcher settles on page 1.
        waitFor(() -> shownChild(cards) == 1);

        // Add: the wallet password first (a wrong one is refused), then the card form.
        click(cards, R.id.btn_add_card);
        // The add button starts the wallet password screen for result with request code 346, and
        // the test hosts that screen itself.
        ShadowActivity.IntentForResult verifyStart = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(346, verifyStart.requestCode);
        BaseRoboActivity verify = host(verifyStart.intent);
        GridPasswordView grid = verify.findViewById(R.id.password);
        enter(grid, "111111");
        // A wrong password is answered with a toast, and the grid's c() comes back empty
        // afterwards.
        waitFor(() -> "钱包密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", grid.c());
        enter(grid, PASSWORD);
        waitFor(verify::isFinishing);
        // The verify screen's result is delivered by hand so that the cards screen goes on to
        // start the card form.
        shadowOf(cards).receiveResult(verifyStart.intent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());

        ShadowActivity.IntentForResult formStart = shadowOf(cards).getNextStartedActivityForResult();
        ActivityAddCard form = start(ActivityAddCard.class, formStart.intent);
        // The field ids do not match their contents: et_card_number takes the holder's name and
        // et_mobile takes the card number, as the bankNumber assertion shows.
        type(form, R.id.et_card_number, "王五");
        type(form, R.id.et_bank_name, "工商银行");
        // btn_cancel is the submit button here; with the branch field still empty, the form
        // refuses with a toast.
        click(form, R.id.btn_cancel);
        assertEquals("请输入开户行分行", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_bank_city, "朝阳支行");
        type(form, R.id.et_mobile, "6222020000001234");
        click(form, R.id.btn_cancel);
        // Submitting opens a confirm dialog, and its commit button sends the card to the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).equals("添加成功"));
        // Dismissing the success dialog finishes the form.
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(form::isFinishing);
        assertEquals("6222020000001234", wallet.card.bankNumber);
        // The form's own result code and intent are forwarded so that the cards screen reloads and
        // switches to the card page.
        shadowOf(cards).receiveResult(formStart.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> shownChild(cards) == 0 && text(cards, R.id.et_mobile).equals("6222020000001234"));

        // Change: the pay-password dialog, then the form in change mode.
        click(cards, R.id.btn_reset_password);
        // Change goes through the pay-password dialog, not a screen; the right password leads to
        // the form started for result.
        enter(passwordDialog().findViewById(R.id.gpv_pay_password), PASSWORD);
        ShadowActivity.IntentForResult changeStart = startedForResult(cards, ActivityAddCard.class);
        // The form is started with type 2, and in this mode the same submit reports a change
        // instead of an add.
        assertEquals(2, changeStart.intent.getIntExtra("type", 0));
        ActivityAddCard change = start(ActivityAddCard.class, changeStart.intent);
        type(change, R.id.et_card_number, "王五");
        type(change, R.id.et_bank_name, "建设银行");
        type(change, R.id.et_bank_city, "海淀支行");
        type(change, R.id.et_mobile, "6217000000005678");
        click(change, R.id.btn_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).equals("修改成功"));
        assertEquals("建设银行", wallet.card.bankName);
        assertEquals("6217000000005678", wallet.card.bankNumber);

        // Unbind: a wrong password leaves the card; the right one removes it.
        click(cards, R.id.btn_set_password);
        // This dialog is kept so the retry can wait until a new dialog replaces it.
        Dialog wrong = passwordDialog();
        enter(wrong.findViewById(R.id.gpv_pay_password), "222222");
        waitFor(() -> "钱包密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("建设银行", wallet.card.bankName);
        click(cards, R.id.btn_set_password);
        // Comparing the dialog by identity keeps the right password from going into the stale
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != wrong);
        enter(passwordDialog().findViewById(R.id.gpv_pay_password), PASSWORD);
        // Unbinding completes asynchronously: the store's card becomes null, and the screen then
        // flips back to the empty page.
        waitFor(() -> wallet.card == null);
        waitFor(() -> shownChild(cards) == 1);
        assertNull(wallet.card);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }
}
