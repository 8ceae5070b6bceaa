/*
 * Walks blind-bidding orders from both sides through the member tab's hub. Searches, bids and
 * matched orders are made in the store and accounts come from BidTestBase helpers. The buyer test
 * finds its search and order and is refused releasing money before the deposit. It then pays the
 * deposit and releases the seller's money with the wallet password. The seller test finds its bid
 * and its sale and reports delivery. The private helpers start the hub the way the tab does and
 * click the first list row that holds a given entity type.
 */
package com.rallalor.save.worry.ui.member.mydark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.searchcar.dark.BidTestBase;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class MyBiddingTest extends BidTestBase {

    @Test
    public void theBuyerFindsTheSearchAndItsOrderThenPaysTheDepositAndReleasesTheSellersMoney() {
        Store store = backend.store();
        Store.Account buyer = dealer("13600000041");
        Store.Account seller = dealer("13600000042");
        Store.BlindSearch search = store.addBlindSearch(buyer.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800);
        // A bid of -8000 is placed on the search, and matching it yields the order the test
        // follows.
        Store.BidOrder order = store.match(search, store.addBid(search.id, seller.userID, -8000));

        logInAs(buyer);
        BaseRoboActivity hub = hub();
        click(hub, R.id.ll_blind);
        BaseRoboActivity searches = start(BaseRoboActivity.class, nextStarted(hub));
        clickRow(searches, com.rallalor.save.worry.entity.SearchCarBo.class);
        BaseRoboActivity mine = started(searches);
        assertEquals("查看竞价", text(mine, R.id.text_button_action));

        click(hub, R.id.ll_buy);
        BaseRoboActivity orders = start(BaseRoboActivity.class, nextStarted(hub));
        clickRow(orders, EntityDarkMyBuyList.class);
        BaseRoboActivity detail = start(BaseRoboActivity.class, nextStarted(orders));
        waitFor(() -> order.number.equals(text(detail, R.id.tv_number)));
        assertEquals("同意支付订金", text(detail, R.id.tv_agree_freeze));
        click(detail, R.id.tv_sell_btn);
        assertEquals("请先支付订金,再解冻诚意金", ShadowToast.getTextOfLatestToast());

        // Each money step is a confirm dialog followed by wallet password entry. The next step
        // waits for the screen or the store to show the previous step's result.
        click(detail, R.id.tv_agree_freeze);
        answer("确定");
        enterWalletPassword(WALLET_PASSWORD);
        waitFor(() -> "已同意支付".equals(text(detail, R.id.tv_agree_freeze)));
        click(detail, R.id.tv_sell_btn);
        answer("确认");
        enterWalletPassword(WALLET_PASSWORD);
        waitFor(() -> order.type == 2);
        assertEquals(16700, store.wallet(buyer.userID).usableMoney, 0);
        assertEquals(0, store.wallet(buyer.userID).blockedMoney, 0);
        assertEquals(23300, store.wallet(seller.userID).usableMoney, 0);

        // The search screen is opened again so its secondary button reflects the finished match
        // and leads back to the same order, shown as done.
        BaseRoboActivity matched = open(new DarkSearchCarActivity(search.id));
        assertEquals("匹配成功，查看订单", text(matched, R.id.secondary_button));
        click(matched, R.id.secondary_button);
        BaseRoboActivity same = start(BaseRoboActivity.class, nextStarted(matched));
        waitFor(() -> "订单已成交".equals(text(same, R.id.tv_stutas)));
    }

    @Test
    public void theSellerFindsItsBidAndItsSaleAndReportsTheCarDelivered() {
        Store store = backend.store();
        Store.Account buyer = dealer("13600000043");
        Store.Account seller = dealer("13600000044");
        Store.BlindSearch search = store.addBlindSearch(buyer.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800);
        Store.BidOrder order = store.match(search, store.addBid(search.id, seller.userID, -8000));

        logInAs(seller);
        BaseRoboActivity hub = hub();
        click(hub, R.id.ll_quote);
        BaseRoboActivity bids = start(BaseRoboActivity.class, nextStarted(hub));
        clickRow(bids, EntityDarkMyQuoteList.class);
        BaseRoboActivity bid = started(bids);
        // The bid row shows the -8000 amount as 行情-8000元.
        assertEquals("行情-8000元", text(bid, R.id.tv_bid_centent));

        click(hub, R.id.ll_sell);
        BaseRoboActivity sales = start(BaseRoboActivity.class, nextStarted(hub));
        clickRow(sales, EntityDarkMyBuyList.class);
        BaseRoboActivity detail = start(BaseRoboActivity.class, nextStarted(sales));
        waitFor(() -> order.number.equals(text(detail, R.id.tv_number)));
        assertEquals("我已交车", text(detail, R.id.tv_sales_car));
        click(detail, R.id.tv_sales_car);
        answer("确定");
        enterWalletPassword(WALLET_PASSWORD);
        waitFor(() -> order.delivered);
        // The delivery flag in the store and the disabled button are awaited separately.
        waitFor(() -> !detail.findViewById(R.id.tv_sales_car).isEnabled());
    }

    /** The blind-bidding hub, started as the member tab's row starts it. */
    private static BaseRoboActivity hub() {
        // A blank host activity gives DarkBidManageActivity a context to start the hub intent
        // from. That intent is captured and then started as the screen under test.
        BaseRoboActivity host = start(BaseRoboActivity.class, new Intent());
        new DarkBidManageActivity().startActivity(host);
        return start(BaseRoboActivity.class, nextStarted(host));
    }

    /** Clicks the first row of the screen's list that holds an item of that type, once loaded. */
    private static void clickRow(BaseRoboActivity screen, Class<?> type) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).l();
        // getItemAtPosition counts header views, so the index found is an adapter position that
        // performItemClick takes directly, with no row view passed.
        waitFor(() -> row(list, type) >= 0);
        int row = row(list, type);
        list.performItemClick(null, row, row);
    }

    /**
     * Returns the first position whose item is of the given type, or -1 while none is loaded,
     * which is the value clickRow waits on.
     */
    private static int row(ListView list, Class<?> type) {
        for (int i = 0; i < list.getCount(); i++) {
            if (type.isInstance(list.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

}
