/*
 * Drives the member's order list and order detail screens against the in-memory backend store. The
 * test places two unpaid orders from one seller's quotes, cancels one from its detail screen, and
 * imitates paying the other by updating the store before returning a result. It then agrees to
 * release the deposit and checks the wallets, the detail view and the tab counts. The helpers
 * `page` and `openFirst` find a list fragment by tab and state and open that list's first row,
 * waiting until the seller's name appears.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.member.MemberCentreTest;
import com.rallalor.save.worry.ui.member.MemberFragment;
import com.rallalor.save.worry.ui.member.MyPostsAndFavoritesTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

public class MyOrderActivityTest extends AppTestBase {

    /** The list page of one tab (0 bought, 1 sold) and one state (0 unpaid ... 3 cancelled). */
    private static OrderListFragment page(MyOrderActivity orders, int orderType, int monType) {
        // Scans every fragment the activity's manager holds and returns the first
        // `OrderListFragment` whose tab and state both match; returns null when no such page has
        // been created.
        for (Object fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && ((OrderListFragment) fragment).orderType == orderType
                    && ((OrderListFragment) fragment).monType == monType) {
                return (OrderListFragment) fragment;
            }
        }
        return null;
    }

    private static MyOrderDetailActivity openFirst(MyOrderActivity orders, OrderListFragment page) {
        // The pull-to-refresh wrapper is unwrapped with `l()` to reach the plain `ListView` that
        // `tap` works on.
        ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.listView)).l();
        MyPostsAndFavoritesTest.tap(list, 0);
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class, nextStarted(orders));
        // Waits for the seller name set on the account below, so the detail's data has loaded
        // before callers read it.
        waitFor(() -> text(detail, R.id.userNameView).equals("赵经理"));
        return detail;
    }

    @Test
    public void myOrdersCountAndListPayTheDepositAgreeToReleaseAndCancel() {
        Store store = backend.store();
        Store.Account seller = store.addAccount("13500000051", "seller2024", null);
        seller.userName = "赵经理";
        logIn("13500000052", "member2024");
        Store.Account me = store.account("13500000052");
        Store.SearchCar wanted = store.searchCar(store.addSearchCar(me.userID, "奥迪", "A6L", "45TFSI", "黑", "棕",
                System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000));
        // Two orders on two quotes for the same wanted car: the first carries a 5000 deposit and
        // the second a 3000 deposit.
        Store.CarOrder first = store.orderOn(me, store.quoteOn(seller, wanted, 420000), 5000);
        Store.CarOrder second = store.orderOn(me, store.quoteOn(seller, wanted, 418000), 3000);
        MemberFragment tab = MemberCentreTest.memberTab();

        MyOrderActivity orders = start(MyOrderActivity.class, MyPostsAndFavoritesTest.fromMenu(tab, R.id.order1));
        // The unpaid tab shows its count in brackets, so both orders must be counted before the
        // page is read.
        waitFor(() -> "未付订金(2)".equals(text(orders, R.id.order_tab_pay)));
        OrderListFragment unpaid = page(orders, 0, 0);
        waitFor(() -> unpaid.orders.size() == 2);
        // The order placed second is listed first, so `openFirst` below opens that order and
        // cancels it.
        assertEquals(second.orderNumber, unpaid.orders.get(0).getOrderNumber());

        MyOrderDetailActivity detail = openFirst(orders, unpaid);
        assertEquals("未付订金", text(detail, R.id.payStatusView));
        click(detail, R.id.cancelButton);
        // Button `one` of the message dialog confirms the cancel.
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> "已取消".equals(text(detail, R.id.payStatusView)));

        // Forces a reload, because the page does not drop the cancelled order on its own.
        unpaid.loadOrders(true);
        waitFor(() -> unpaid.orders.size() == 1);
        // Only the first order is left unpaid, so the first row now opens it.
        MyOrderDetailActivity paying = openFirst(orders, unpaid);
        assertEquals("继续支付", text(paying, R.id.payButton));
        click(paying, R.id.payButton);
        ShadowActivity.IntentForResult pay = shadowOf(paying).getNextStartedActivityForResult();
        // 945 is the request code the pay screen is started with; its result returns to this
        // detail activity.
        assertEquals(945, pay.requestCode);
        assertEquals(BaseRoboActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Imitates a finished payment in the store: top up 5000, freeze the 5000 deposit and mark
        // the order paid, so the detail reloads as paid.
        store.wallet(me.userID).topUp(5000, "充值");
        first.freezeNumber = store.wallet(me.userID).freeze(first.earnestMoney, "订金 " + first.orderNumber).freezeNumber;
        first.paid = true;
        shadowOf(paying).receiveResult(pay.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "已付订金".equals(text(paying, R.id.payStatusView)));
        assertEquals("同意支付订金给卖家", text(paying, R.id.payButton));
        click(paying, R.id.payButton);
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> store.orderState(first.orderNumber).released);
        // Releasing moves the frozen 5000 out of the buyer's blocked money and into the seller's
        // usable money.
        assertEquals(0, store.wallet(me.userID).blockedMoney, 0);
        assertEquals(5000, store.wallet(seller.userID).usableMoney, 0);
        waitFor(() -> paying.findViewById(R.id.freezeView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, paying.findViewById(R.id.bottomBar).getVisibility());

        // Calling `onResume` by hand makes the activity recount the tabs after the changes made in
        // the detail screens.
        orders.onResume();
        // The cancelled order counts under finished and the released one still counts under paid.
        waitFor(() -> "已取消(1)".equals(text(orders, R.id.order_tab_finished)));
        assertEquals("已付订金(1)", text(orders, R.id.order_tab_stock));
        assertTrue(store.orderState(second.orderNumber).cancelled);
    }
}
