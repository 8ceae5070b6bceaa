/*
 * Publishes a blind search using every option of the form, reached from the launcher's entrust
 * dialog. The deposit is paid from a wallet that at first lacks money and is then topped up. The
 * wallet rejects a wrong password and then accepts the right one. Choosers feed the form through
 * answer, and dialog rows are chosen through pick. The final assertions compare each stored
 * BlindSearch field with the option picked for it, and the wallet's blocked and usable money with
 * the chosen deposit.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.wallet.ActivityPutIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class BidPublishTest extends BidTestBase {

    @Test
    public void publishWithEveryOptionPayingTheDepositFromTheWalletAfterATopUp() {
        Store store = backend.store();
        Store.Account buyer = dealer("13600000001");
        Store.Wallet wallet = store.wallet(buyer.userID);
        // Overrides the 20000 that dealer tops up. The usable 3000 is then below the 3300 deposit
        // the form shows, so the pay button offers a top-up.
        wallet.usableMoney = 3000;
        logInAs(buyer);
        BaseRoboActivity form = start(BaseRoboActivity.class, fromLauncher(main -> {
            waitFor(() -> main.findViewById(R.id.entrust) != null);
            click(main, R.id.entrust);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSearchPrice).performClick();
        }));

        click(form, R.id.to_paybtn);
        // Paying before a model is chosen is refused with a toast.
        assertEquals("请先选择车型", ShadowToast.getTextOfLatestToast());

        click(form, R.id.car_category);
        // The model picker's request is answered with a result that pickFirstModel builds from
        // that picker's own intent.
        answer(form, pickFirstModel(shadowOf(form).peekNextStartedActivityForResult().intent));
        waitFor(() -> "3300元".equals(text(form, R.id.input_color_deposit)));
        assertEquals("可用余额不足,立即充值", text(form, R.id.to_paybtn));

        click(form, R.id.pick_color);
        Intent colors = new Intent();
        colors.putExtra("outSideColor", new CarColor("冰川白"));
        colors.putExtra("innerSideColor", new CarColor("黑色"));
        answer(form, colors);
        // The deposit stays at 3300 after the colours are chosen.
        waitFor(() -> "3300元".equals(text(form, R.id.input_color_deposit)));
        click(form, R.id.plate_nid_choose);
        waitFor(() -> AreaDao.ForBigAreas() != null && !AreaDao.ForBigAreas().isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_layout_confirm).performClick();
        type(form, R.id.input_hangqi_value, "20000");
        pick(form, R.id.choose_province, "7天内");
        pick(form, R.id.img_source, "三个月内");
        pick(form, R.id.days_edit, "1天");
        // Picked by position from the invoice_requirements array. Position 1 is stored as
        // invoiceRequirements 2, as asserted below.
        pick(form, R.id.selling_choose, form.getResources().getStringArray(R.array.invoice_requirements)[1]);
        click(form, R.id.drap_distance_txt);
        BaseRoboActivity distance = start(BaseRoboActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        click(distance, R.id.tvSelfPick_500);
        // The distance screen's own result intent is handed back, so the form receives whatever
        // tvSelfPick_500 set. It ends as selfPickUpDistance 500.
        answer(form, shadowOf(distance).getResultIntent());
        click(form, R.id.deposit_modify);
        BaseRoboActivity deposit = start(BaseRoboActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        // 9901 is typed first, then 5000 on the same screen. The result handed back carries 5000,
        // the earnestMoney asserted at the end.
        type(deposit, R.id.base_edittext, "9901");
        click(deposit, R.id.header_right);
        type(deposit, R.id.base_edittext, "5000");
        click(deposit, R.id.header_right);
        answer(form, shadowOf(deposit).getResultIntent());
        click(form, R.id.agreement_row);
        pick(form, R.id.modify_day_edit, "仅需合格证");
        pick(form, R.id.cost_choose, "3天内寄出");
        pick(form, R.id.former_choose, "增值税专用发票");
        pick(form, R.id.trade_choose, "提车后7天内开票");
        click(form, R.id.take_car_addr_edit);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_confirm).performClick();

        click(form, R.id.to_paybtn);
        // With too little usable money, the pay button opens the top-up screen ActivityPutIn for a
        // result.
        assertEquals(ActivityPutIn.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
        wallet.topUp(10000, "充值");
        // The top-up is made in the store. The form then gets RESULT_OK as if ActivityPutIn had
        // returned, which reloads the wallet and changes the button text.
        shadowOf(form).receiveResult(new Intent(form, ActivityPutIn.class), Activity.RESULT_OK, new Intent());
        waitFor(() -> "确认，立即发布".equals(text(form, R.id.to_paybtn)));
        click(form, R.id.to_paybtn);
        // A password other than WALLET_PASSWORD fails the payment: nothing is published and
        // nothing is blocked.
        enterWalletPassword("135791");
        waitFor(() -> messageDialog() != null);
        assertEquals("由于支付失败，此竞价寻车尚未成功发布", messageOf(messageDialog()));
        assertEquals(0, wallet.blockedMoney, 0);
        answer("重新发布");
        enterWalletPassword(WALLET_PASSWORD);
        waitFor(() -> !store.blindSearches().isEmpty());

        Store.BlindSearch search = store.blindSearches().get(0);
        assertEquals("奥迪A4L", search.carSeries);
        // The typed discount of 20000 gives 321800 - 20000 = 301800.
        assertEquals(301800, search.expectedPrice());
        assertEquals("北京市 北京市", search.sellAddress);
        assertEquals(7, search.maxDeliveryCarDate);
        assertEquals(2, search.produceDateType);
        // "1天" is stored as 24 hours.
        assertEquals(24, search.validTime);
        assertEquals(2, search.invoiceRequirements);
        assertEquals(500, search.selfPickUpDistance);
        assertEquals(2, search.certificationRequirements);
        assertEquals(2, search.relatedMaterialSendTime);
        assertEquals(2, search.invoiceType);
        assertEquals(2, search.invoiceTime);
        assertEquals(1, search.isPickUp);
        assertEquals(text(form, R.id.take_car_addr_edit), search.receiveCarAddress);
        assertEquals(5000, search.earnestMoney);
        assertEquals(5000, wallet.blockedMoney, 0);
        // Usable money is 3000 + 10000 top-up - 5000 blocked deposit = 8000.
        assertEquals(8000, wallet.usableMoney, 0);
    }

    /** Hands the screen's last request the result its picker returns. */
    private static void answer(Activity form, Intent data) {
        // Takes the pending request off the form's queue, so each call consumes one started
        // activity. A second call with no new request finds none.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /**
     * Opens the dialog behind the row with this id, then clicks the dialog row whose text matches.
     */
    private static void pick(Activity form, int id, String row) {
        click(form, id);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
    }
}
