/*
 * Drives the sale-car detail screen against the backend store. The first test follows one buyer
 * from an unchecked account to a checked one. Unchecked, the buyer sees a masked price and is
 * refused the follow action; checked, the buyer calls the seller, collects the car, adds, reports
 * and buys. The second test has the seller change a car's count, status and offer and then delete
 * it. Both tests reach the screen through openFromSaleTab and check the screen's text, toasts and
 * dialogs as well as what the store recorded.
 */
package com.rallalor.save.worry.ui.sellcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.order.OrderSubmitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

public class SellcarDetailActivityTest extends SellcarTestBase {

    @Test
    public void aCheckedBuyerFollowsCallsCollectsAddsReportsAndBuysAnUncheckedOneSeesMaskedPrices() {
        Store.Account seller = sellerWith("13900000031", 1, "宝马", "宝马3系", "2024款 325Li M运动套装");
        Store.SaleCar car = backend.store().saleCars().get(0);
        // Store fields are set before the screen opens so the detail loads them; 339900 later
        // reads as 33.99万, that is 339900 / 10000.
        car.carCount = 2;
        car.nakedCarPrice = 339900;
        logIn("13900000032", "buyer2024pw");
        SellcarDetailActivity detail = openFromSaleTab();
        // The brand and series line shows once the detail has loaded, so the masked price is read
        // only after it.
        waitFor(() -> "宝马 宝马3系".equals(text(detail, R.id.car_brand_serie)));
        assertEquals("***", text(detail, R.id.car_naked_car_price));
        click(detail, R.id.car_follow_button);
        assertEquals("您还没有完善资料，资料审核通过后才能使用此功能", messageOf(messageDialog()));
        messageDialog().dismiss();

        // Changing the store alone is not enough: the app must reload the user info and report
        // itself enabled before the checked state applies.
        backend.store().account("13900000032").checkStatus = 1;
        app().reLoadUserInfo();
        waitFor(() -> app().isEnable());
        // A fresh detail screen with the same intent loads the car again under the checked
        // account; the first instance loaded while unchecked.
        SellcarDetailActivity checked = start(SellcarDetailActivity.class, detail.getIntent());
        waitFor(() -> "33.99万".equals(text(checked, R.id.car_naked_car_price)));

        click(checked, R.id.car_follow_button);
        // Confirming the follow dialog's call button writes the first contact record, which is
        // asserted below to be of kind "verify".
        clickText(messageDialog().getWindow().getDecorView(), "呼叫");
        waitFor(() -> backend.store().contactRecords().size() == 1);
        click(checked, R.id.car_call_seller_button);
        // The call dialog's message ends with the seller's account, here 13900000031.
        assertTrue(messageOf(messageDialog()).endsWith(seller.userAccount));
        clickText(messageDialog().getWindow().getDecorView(), "呼叫");
        waitFor(() -> backend.store().contactRecords().size() == 2);
        List<Store.ContactRecord> records = backend.store().contactRecords();
        assertEquals("verify", records.get(0).kind);
        assertEquals("phone", records.get(1).kind);
        assertEquals(car.carNumber, records.get(1).carNumber);

        // Collecting twice gives a success toast and then a duplicate notice.
        menuItem(checked, R.id.btn_collection);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        menuItem(checked, R.id.btn_collection);
        waitFor(() -> "您已收藏过该车源".equals(ShadowToast.getTextOfLatestToast()));
        menuItem(checked, R.id.btn_addall);
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        menuItem(checked, R.id.btn_jubao);
        JuBaoActivity report = start(JuBaoActivity.class, nextStarted(checked));
        click(report, R.id.header_right);
        assertEquals("请选择举报类型或者输入举报原因", ShadowToast.getTextOfLatestToast());
        click(report, R.id.reason_checkbox_2);
        type(report, R.id.reason_edit, " 电话打不通 ");
        click(report, R.id.header_right);
        waitFor(report::isFinishing);
        List<Store.CarAction> actions = backend.store().carActions();
        // The repeated collect adds no action, so three remain: one aimed at the car's ID, one at
        // the seller's ID, and the report, whose content is the checkbox text and the trimmed
        // reason joined by a comma.
        assertEquals(3, actions.size());
        assertEquals(String.valueOf(car.carID), actions.get(0).target);
        assertEquals(String.valueOf(seller.userID), actions.get(1).target);
        assertEquals(text(report, R.id.reason_checkbox_2) + ",电话打不通", actions.get(2).content);

        // Buying passes through a dialog's continue button; the order screen is started with
        // buytype 1.
        click(checked, R.id.footer_buy_button);
        clickText(messageDialog().getWindow().getDecorView(), "继续");
        Intent order = nextStarted(checked);
        assertEquals(OrderSubmitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("buytype", 0));
    }

    @Test
    public void theSellerEditsTheCountAndStatusThenDeletesTheCar() {
        // The seller is marked checked through the same reload and wait as the buyer above.
        logIn("13900000041", "seller2024pw");
        Store.Account seller = backend.store().account("13900000041");
        seller.checkStatus = 1;
        app().reLoadUserInfo();
        waitFor(() -> app().isEnable());
        Store.SaleCar car = backend.store().addSaleCar(seller, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800,
                "冰川白", "黑色");
        // One car already ordered out of three, so the detail shows 剩余2台, that is 3 - 1.
        car.haveSaleCarNumber = 1;
        car.carCount = 3;
        SellcarDetailActivity detail = openFromSaleTab();
        waitFor(() -> text(detail, R.id.car_remaining_count).equals("剩余2台"));
        // For the owner the others button carries the delete label.
        assertEquals(detail.getString(R.string.delete_car_assign), text(detail, R.id.footer_others_button));

        click(detail, R.id.footer_modify_button);
        EntrustSellcarActivity edit = start(EntrustSellcarActivity.class, nextStarted(detail));
        // A count of 0 is refused; the toast names one car already ordered and none in deposit
        // payment, so 1 is the lowest count accepted.
        type(edit, R.id.et_volume, "0");
        click(edit, R.id.header_right);
        assertEquals("请输入不小于1的销车数量(该车已订购1辆，付定金中0辆)", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_volume, "5");
        // The offer of 3000 is stored negated as "-3000", and the status picked from the dialog is
        // stored as 期货.
        type(edit, R.id.input_hangqi_value, "3000");
        click(edit, R.id.tv_cardyn_str);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.future));
        click(edit, R.id.header_right);
        // Success shows in a message dialog; tapping its button finishes the edit screen.
        waitFor(() -> messageDialog() != null && "修改成功".equals(messageOf(messageDialog())));
        messageDialog().findViewById(R.id.one).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(5, car.carCount);
        assertEquals("期货", car.carStatus);
        assertEquals("-3000", car.favorableMoney);

        // Deleting needs a confirmation; after the success dialog the detail finishes with result
        // code -3 and the car is gone from the store.
        click(detail, R.id.footer_delete_button);
        clickText(messageDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> messageDialog() != null && "删除成功".equals(messageOf(messageDialog())));
        messageDialog().findViewById(R.id.one).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(-3, shadowOf(detail).getResultCode());
        assertTrue(backend.store().saleCars().stream().noneMatch(left -> left == car));
    }

    /** Opens the newest car of the sale tab as a tap on its row does. */
    private static SellcarDetailActivity openFromSaleTab() {
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sell_fragment") != null);
        PullToRefreshListView list = main.getSupportFragmentManager().findFragmentByTag("sell_fragment").getView()
                .findViewById(R.id.list_car);
        waitFor(() -> rows(list) > 0);
        // Position 1 is the first car, since position 0 is the loading header that rows leaves
        // out.
        list.l().performItemClick(null, 1, 1);
        return start(SellcarDetailActivity.class, nextStarted(main));
    }

    /** Taps an item of the header's more-menu sheet. */
    private static void menuItem(Activity detail, int item) {
        // The header's right button opens the more-menu as the latest dialog, so the item is
        // looked up in that sheet.
        click(detail, R.id.header_right);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(item).performClick();
    }
}
