/*
 * Exercises the wallet's three top-up paths from the screen the wallet home opens: Alipay, WeChat
 * and a bank-transfer receipt with a photo. The online paths create a waiting recharge in the
 * store and hand an order to the payment classes. Their static fields on Alipay and WXAPIFactory
 * record what was sent and set the answer, and no success answer is given, so the balance stays 0.
 * The receipt path submits amount, payee and photo; after the store approves the recharge, its
 * record screen shows success and the balance rises.
 */
package com.rallalor.save.worry.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.photoselector.c.b_2;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.sckiven.basenative.Info;
import com.solsarix.external.alipay.Alipay;
import com.solsarix.external.alipay.PayHandler;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.Store;

public class WalletTopUpTest extends WalletTestBase {

    /** The top-up screen as the wallet home opens it. */
    private static ActivityPutIn topUpScreen() {
        ActivityMyWallet home = start(ActivityMyWallet.class, new Intent());
        click(home, R.id.put_in_layout);
        return start(ActivityPutIn.class, nextStarted(home));
    }

    @Test
    public void onlineTopUpsMakeWaitingOrdersThatThePaymentAppsLeaveUnpaid() {
        Store.Wallet wallet = logInWithWallet("13900000021");
        ActivityPutIn topUp = topUpScreen();
        assertEquals(Info.a().getBANKCODE(), text(topUp, R.id.bank_code_text));
        click(topUp, R.id.alipay_code_copy_button);
        assertEquals("复制支付宝账号成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) topUp.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Info.a().getSELLER(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(topUp, R.id.alipay_layout);
        ShadowActivity.IntentForResult alipayStart = shadowOf(topUp).getNextStartedActivityForResult();
        assertEquals(437, alipayStart.requestCode);
        BaseRoboActivity alipay = host(alipayStart.intent);
        type(alipay, R.id.et_amount, "50");
        click(alipay, R.id.btn_recharge);
        // 50 is under the minimum the toast names, so no recharge is created.
        assertEquals("请输入正确的充值金额(≥100)", ShadowToast.getTextOfLatestToast());
        assertTrue(wallet.recharges.isEmpty());

        // Waits out the click throttle so the button accepts the next click.
        later();
        type(alipay, R.id.et_amount, "500");
        // Cleared so the wait below sees the order info from this click and not an earlier one.
        Alipay.lastOrderInfo = null;
        click(alipay, R.id.btn_recharge);
        waitFor(() -> Alipay.lastOrderInfo != null);
        // Runs the main looper's pending tasks so any reaction to the payment answer has happened
        // before the screen is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(alipay.isFinishing());
        assertEquals(1, wallet.recharges.size());
        // The order handed to Alipay carries the recharge's remit number, which ties the payment
        // to this waiting recharge; the remitType here is 1, and 3 for WeChat below.
        assertTrue(Alipay.lastOrderInfo.contains(wallet.recharges.get(0).remitNumber));
        assertEquals(1, wallet.recharges.get(0).remitType);

        later();
        // A failed answer brings a message dialog, leaves the screen open and adds no money.
        Alipay.setNextAnswer(PayHandler.PayStatus.FAILED);
        click(alipay, R.id.btn_recharge);
        waitFor(() -> messageDialog() != null);
        assertEquals("支付失败！", messageOf(messageDialog()));
        assertFalse(alipay.isFinishing());
        assertEquals(0, wallet.usableMoney, 0);

        // WeChat is not reported installed here, and its screen finishes right away; the WeChat
        // test sets it installed.
        click(topUp, R.id.wechat_layout);
        BaseRoboActivity wechat = host(shadowOf(topUp).getNextStartedActivityForResult().intent);
        assertTrue(wechat.isFinishing());
    }

    @Test
    public void aTransferReceiptIsSentAndOnceApprovedItsRecordShowsTheTopUp() throws IOException {
        Store.Wallet wallet = logInWithWallet("13900000022");
        ActivityPutIn topUp = topUpScreen();
        click(topUp, R.id.worker_layout);
        ActivityPutInUp receipt = start(ActivityPutInUp.class, nextStarted(topUp));
        type(receipt, R.id.amount_input, "20000");
        type(receipt, R.id.payee_input, "安心汽车贸易");
        click(receipt, R.id.submit_button);
        // Amount and payee alone are refused until a photo is attached.
        assertEquals("请上传汇款凭证照片", ShadowToast.getTextOfLatestToast());

        File photo = new File(receipt.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        ArrayList<b_2> photos = new ArrayList<>();
        photos.add(new b_2(photo.getAbsolutePath()));
        // The photo picker's result is delivered by hand, as a list under the photos extra.
        receipt.onActivityResult(2437, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        click(receipt, R.id.submit_button);
        waitFor(() -> messageDialog() != null);
        assertEquals("提交凭证成功", messageOf(messageDialog()));
        Store.Wallet.Recharge recharge = wallet.recharges.get(0);
        assertEquals(20000, recharge.remitMoney, 0);
        assertEquals(1, recharge.images.size());

        // The approval is done in the store; after it, the record reads as succeeded and the
        // usable balance is 20000.
        backend.store().approveRecharge(wallet.userID, recharge.id);
        click(topUp, R.id.header_right);
        ActivityPutInRecord records = start(ActivityPutInRecord.class, nextStarted(topUp));
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.listView)).l();
        waitFor(() -> rows(list) == 1);
        tapRow(list, 0);
        ActivityPutInRecordInfo info = start(ActivityPutInRecordInfo.class, nextStarted(records));
        waitFor(() -> text(info, R.id.remit_state_text).equals("充值成功"));
        assertEquals("凭证充值", text(info, R.id.remit_type_text));
        // The record's cause field shows the recharge's bill number.
        assertEquals(recharge.remitBillNumber, text(info, R.id.remit_cause_text));
        assertEquals(20000, wallet.usableMoney, 0);
    }

    @Test
    public void aWeChatTopUpHandsTheServersPrepayOrderToWeChatAndStaysWaiting() {
        Store.Wallet wallet = logInWithWallet("13900000023");
        // The installed flag is static, so the finally block resets it for the tests that follow.
        WXAPIFactory.setWeChatInstalled(true);
        try {
            ActivityPutIn topUp = topUpScreen();
            click(topUp, R.id.wechat_layout);
            BaseRoboActivity wechat = host(shadowOf(topUp).getNextStartedActivityForResult().intent);
            assertFalse(wechat.isFinishing());
            // Cleared so the wait below sees the request from this click.
            WXAPIFactory.lastRequest = null;
            type(wechat, R.id.et_amount, "200");
            click(wechat, R.id.btn_recharge);
            waitFor(() -> WXAPIFactory.lastRequest != null);
            // The prepay id of the order the server made reaches WeChat inside the PayReq.
            assertTrue(((PayReq) WXAPIFactory.lastRequest).prepayId.startsWith("wx"));
            assertEquals(3, wallet.recharges.get(0).remitType);
            assertEquals(0, wallet.usableMoney, 0);
        } finally {
            WXAPIFactory.setWeChatInstalled(false);
        }

        // The record screen is opened straight from the recharge id; no payment answer has been
        // given, so it still shows the recharge as processing.
        ActivityPutInRecordInfo info = start(ActivityPutInRecordInfo.class,
                new Intent().putExtra("id", wallet.recharges.get(0).id));
        waitFor(() -> text(info, R.id.remit_type_text).equals("微信充值"));
        assertEquals("正在处理", text(info, R.id.remit_state_text));
    }
}
