/*
 * Tests order submission on two paths against the in-memory backend store. The first path starts
 * from a checked quote on the owner's wanted car: the quote list opens the order form, the form is
 * validated and submitted, and the pay screen shows the amount, opens the bank details and hands
 * an order string to the Alipay stub. The second path orders two units of a car for sale and
 * checks the quantity limit, the city check and the doubled deposit. The helper `pickFirstCity`
 * confirms the area dialog's default choice and waits until the form holds a city.
 */
package com.rallalor.save.worry.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.helper.ResponseData;
import com.google.gson.Gson;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.quoted.QuotedPriceActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.solsarix.external.alipay.Alipay;

import java.util.List;

import backend.Store;

public class OrderSubmitActivityTest extends AppTestBase {
    /**
     * One day in milliseconds; the `L` keeps the product in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void theOwnerOrdersOnAQuotePaysUnpaidWithAlipayAndSeesTheBankDetails() {
        Store.Account owner = SearchcarDetailActivityTest.checkedAccount("13600000011");
        String carNumber = backend.store().addSearchCar(owner.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI", "冰川白", "黑色",
                System.currentTimeMillis() + 7 * DAY);
        Store.Quote quote = backend.store().quoteOn(SearchcarDetailActivityTest.checkedAccount("13600000012"),
                backend.store().searchCar(carNumber), 300000);
        // A check status of 1, a deposit and a take time are set by hand so the quote shows an
        // order button and fills the form.
        quote.checkStatus = 1;
        quote.earnestMoney = 5000;
        quote.takeTime = 7;
        logInAs(owner);

        SearchcarDetailActivity detail = SearchcarDetailActivityTest.open(carNumber);
        click(detail, R.id.sc_quoted);
        QuotedPriceActivity list = start(QuotedPriceActivity.class, nextStarted(detail));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.priceList)).l();
        waitFor(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Position header count is the first data row, built directly from the adapter rather than
        // from a laid-out list.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        row.findViewById(R.id.order_button).performClick();
        // Button `two` of the confirm dialog goes on to the order form, which is started for
        // result with code 783.
        messageDialog().findViewById(R.id.two).performClick();
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(783, open.requestCode);
        OrderSubmitActivity form = start(OrderSubmitActivity.class, open.intent);
        // The form shows the quote's 5000 deposit once its data has loaded.
        waitFor(() -> "￥5000".equals(text(form, R.id.earnestMoneyView)));

        click(form, R.id.submitButton);
        // With no pickup time typed, submit stops at this check before anything is sent.
        assertEquals("请选择提车时间", ShadowToast.getTextOfLatestToast());
        pickFirstCity(form);
        type(form, R.id.pickupTimeView, "2026-12-30");
        ((CheckBox) form.findViewById(R.id.agreementCheckBox)).setChecked(true);
        click(form, R.id.submitButton);
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).startsWith("下单成功"));
        List<Store.CarOrder> orders = backend.store().carOrders(owner.userID);
        assertEquals(1, orders.size());
        assertEquals(quote.quoteID, orders.get(0).quoteID);
        assertEquals("2026-12-30", orders.get(0).takeCarSpecificTime);
        // The stored sell address equals the address field, which contains the name of the picked
        // city.
        assertEquals(text(form, R.id.addressView), orders.get(0).sellAddress);
        assertTrue(orders.get(0).sellAddress.contains(form.city.getCityName()));

        // Button `one` of the success dialog finishes the form and starts the pay screen for
        // result with code 945.
        messageDialog().findViewById(R.id.one).performClick();
        assertTrue(form.isFinishing());
        ShadowActivity.IntentForResult payStart = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(945, payStart.requestCode);
        BaseRoboActivity pay = start(BaseRoboActivity.class, payStart.intent);
        // The pay screen formats the 5000 deposit with two decimals and a trailing unit.
        assertEquals("￥5000.00元", text(pay, R.id.tvAmount));

        click(pay, R.id.llPayInfo);
        // Tapping the pay info row opens the bank details screen, which must show a non-empty bank
        // code.
        BaseRoboActivity bank = start(BaseRoboActivity.class, shadowOf(pay).getNextStartedActivityForResult().intent);
        assertFalse(text(bank, R.id.tvBankCode).isEmpty());

        // Paying with Alipay finishes the screen with RESULT_CANCELED here, since no payment
        // callback arrives.
        click(pay, R.id.tvPay);
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // The order string handed to the Alipay stub carries the order's payment ID, and the order
        // stays unpaid.
        assertTrue(Alipay.lastOrderInfo.contains(String.valueOf(orders.get(0).paymentID)));
        assertFalse(orders.get(0).paid);
    }

    @Test
    public void aDealerOrdersTwoOfACarForSaleNoMoreThanAreLeftAndFromAChosenCity() {
        Store.SaleCar car = backend.store().addSaleCar(SearchcarDetailActivityTest.checkedAccount("13600000021"),
                "奥迪", "奥迪A4L", "2024款 40 TFSI", 321800, "冰川白", "黑色");
        // Two units are left, each with a 3000 deposit.
        car.carCount = 2;
        car.earnestMoney = 3000;
        car.nakedCarPrice = 300000;
        Store.Account buyer = SearchcarDetailActivityTest.checkedAccount("13600000022");
        logInAs(buyer);

        // The sale car is turned into JSON and parsed back as a `SalesCarBo`, the type the form
        // reads from its `sellcar` extra; `buytype` 1 selects the for-sale path.
        Intent intent = new Intent().putExtra("sellcar", ResponseData.fromJson(SalesCarBo.class, new Gson().toJson(car)))
                .putExtra("buytype", 1);
        OrderSubmitActivity form = start(OrderSubmitActivity.class, intent);
        assertEquals("￥3000", text(form, R.id.earnestMoneyView));
        type(form, R.id.quantityInput, "3");
        click(form, R.id.submitButton);
        // Asking for 3 when `carCount` is 2 is refused by the form itself.
        assertEquals("订购数量不能大于可订购数量", ShadowToast.getTextOfLatestToast());
        type(form, R.id.quantityInput, "2");
        click(form, R.id.submitButton);
        // With a valid quantity, submit then stops at the missing purchase city.
        assertEquals(form.getString(R.string.activity_car_list_purchase_city_id_null), ShadowToast.getTextOfLatestToast());

        pickFirstCity(form);
        type(form, R.id.pickupTimeView, "2026-12-30");
        ((CheckBox) form.findViewById(R.id.agreementCheckBox)).setChecked(true);
        click(form, R.id.submitButton);
        waitFor(() -> messageDialog() != null && messageOf(messageDialog()).startsWith("下单成功"));
        Store.CarOrder order = backend.store().carOrders(buyer.userID).get(0);
        assertEquals(2, order.quantity);
        // The order's deposit is the quantity times the unit deposit: 2 × 3000 = 6000.
        assertEquals(6000, order.earnestMoney);
        assertEquals(2, car.payingEarnestMoney);

        messageDialog().findViewById(R.id.one).performClick();
        BaseRoboActivity pay = start(BaseRoboActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);
        // The pay screen shows the whole 6000 deposit.
        assertEquals("￥6000.00元", text(pay, R.id.tvAmount));
    }

    /** Picks the area picker's first province and city as the car's place. */
    private static void pickFirstCity(OrderSubmitActivity form) {
        click(form, R.id.addressView);
        // The area dialog is taken right after the click, before its provinces may have loaded.
        Dialog areas = ShadowDialog.getLatestDialog();
        // Confirming before the area data has loaded would leave the dialog with nothing chosen.
        waitFor(() -> AreaDao.ForProvinces() != null);
        areas.findViewById(R.id.action_layout_confirm).performClick();
        // The city is set on the form only after confirm, so the caller can read `form.city` once
        // this wait ends.
        waitFor(() -> form.city != null);
    }
}
