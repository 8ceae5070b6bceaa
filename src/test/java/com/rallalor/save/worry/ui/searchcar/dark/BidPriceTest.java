/*
 * Exercises price changes on a blind search. The publisher edits the validity period and lowers
 * the discount it wants, and the bidder raises its own discount past that, which turns the search
 * into an order. A second test has the publisher accept the leading bid with the wallet password.
 * Prices are the search's 321800 minus a discount, and favorableMoney is stored negative, e.g.
 * -20000 for a wanted discount of 20000. Results are read from the search fields and from the bid
 * order created on a match.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class BidPriceTest extends BidTestBase {

    @Test
    public void publisherEditsAndAdjustsWhileTheBidderLowersIntoAMatch() {
        Store store = backend.store();
        Store.Account buyer = dealer("13600000021");
        Store.Account seller = dealer("13600000022");
        Store.BlindSearch search = store.addBlindSearch(buyer.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800);
        // Set directly on the stored object. The later waitFor calls read this same reference, so
        // changes made through the screens show up on it.
        search.favorableMoney = -20000;

        logInAs(buyer);
        BaseRoboActivity detail = open(new DarkSearchCarActivity(search.id));
        click(detail, R.id.secondary_button);
        BaseRoboActivity adjust = started(detail);
        // The adjust screen shows the stored -20000 as a positive 20000.
        assertEquals("20000", text(adjust, R.id.input_hangqi_value));
        click(adjust, R.id.zhouQi4);
        BaseRoboActivity edit = start(BaseRoboActivity.class, nextStarted(adjust));
        click(edit, R.id.tv_valid_time);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "7天");
        click(edit, R.id.tv_submit);
        waitFor(() -> messageDialog() != null);
        // Picking "7天" stores validTime in hours: 7 * 24 = 168.
        assertEquals(168, search.validTime);

        store.addBid(search.id, seller.userID, -8000);
        detail = open(new DarkSearchCarActivity(search.id));
        click(detail, R.id.secondary_button);
        BaseRoboActivity bids = started(detail);
        assertEquals("车商0022", text(bids, R.id.freeze_user_name));
        // With one bid of -8000, the listed price is 321800 - 8000 = 313800.
        assertTrue(text(bids, R.id.price_text).contains("313800"));
        click(bids, R.id.action_button);
        adjust = started(bids);
        // Once a bid exists, the adjust screen hides the zhouQi4 entry that led to the edit form
        // before.
        assertEquals(View.GONE, adjust.findViewById(R.id.zhouQi4).getVisibility());
        type(adjust, R.id.input_hangqi_value, "15000");
        click(adjust, R.id.header_right);
        waitFor(() -> search.favorableMoney == -15000);
        // The wanted discount is lowered to 15000, but the bid's 8000 still falls short of it, so
        // the search stays at status 1.
        assertEquals(1, search.status);

        logInAs(seller);
        detail = open(new DarkSearchCarActivity(search.id));
        click(detail, R.id.tertiary_button);
        adjust = started(detail);
        assertEquals("8000", text(adjust, R.id.input_hangqi_value));
        type(adjust, R.id.input_hangqi_value, "25000");
        click(adjust, R.id.header_right);
        // The bidder's 25000 now reaches the publisher's 15000. The search moves to status 2 and
        // the order price is 321800 - 25000 = 296800.
        waitFor(() -> search.status == 2);
        assertEquals(296800, store.bidOrder(search.orderId).finalPrice);
    }

    @Test
    public void thePublisherAcceptsTheLeadingBidAfterTheWalletPassword() {
        Store store = backend.store();
        Store.Account buyer = dealer("13600000023");
        Store.Account seller = dealer("13600000024");
        Store.BlindSearch search = store.addBlindSearch(buyer.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800);
        search.favorableMoney = -20000;
        store.addBid(search.id, seller.userID, -8000);

        logInAs(buyer);
        BaseRoboActivity detail = open(new DarkSearchCarActivity(search.id));
        click(detail, R.id.secondary_button);
        BaseRoboActivity bids = started(detail);
        click(bids, R.id.adjust_price_button);
        enterWalletPassword(WALLET_PASSWORD);
        waitFor(() -> messageDialog() != null);
        assertEquals("匹配成功，正在创建订单", messageOf(messageDialog()));
        assertEquals(2, search.status);
        // Accepting takes the leading bid as it stands: 321800 - 8000 = 313800.
        assertEquals(313800, store.bidOrder(search.orderId).finalPrice);
    }
}
