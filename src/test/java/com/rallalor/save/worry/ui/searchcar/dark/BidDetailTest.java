/*
 * Checks the blind-search detail screen for each role. A dealer who did not publish sees bid
 * actions, which change once it has bid, and can cancel that bid. The publisher sees cancel and
 * adjust actions and can cancel the whole search. After each logInAs the screen is reopened
 * through openDetail. Results are read from the button texts and from the store's search, bid and
 * wallet records.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;

import org.junit.Test;

import backend.Store;

public class BidDetailTest extends BidTestBase {

    @Test
    public void eachRoleSeesItsButtonsAndCancelsItsSearchOrBid() {
        Store store = backend.store();
        Store.Account buyer = dealer("13600000011");
        Store.Account seller = dealer("13600000012");
        Store.BlindSearch search = store.addBlindSearch(buyer.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800);

        logInAs(seller);
        BaseRoboActivity detail = openDetail(search.id);
        assertEquals("待竞价", text(detail, R.id.text_dark_state));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.primary_button).getVisibility());
        assertEquals("我来竞价", text(detail, R.id.primary_button));
        assertEquals(View.GONE, detail.findViewById(R.id.secondary_button).getVisibility());

        // The bid is written straight into the store, so the screen is reopened to pick it up.
        store.addBid(search.id, seller.userID, -8000);
        detail = openDetail(search.id);
        assertEquals("竞价中", text(detail, R.id.text_dark_state));
        assertEquals("取消竞价", text(detail, R.id.primary_button));
        assertEquals("继续降价", text(detail, R.id.tertiary_button));
        click(detail, R.id.primary_button);
        answer("确定");
        // Cancelling deactivates the bid instead of removing it. That is why the reloaded button
        // still counts one earlier bid.
        waitFor(() -> !store.bids(search.id).get(0).active);
        BaseRoboActivity reloaded = detail;
        waitFor(() -> "我来竞价\n(已有1人次竞价)".equals(text(reloaded, R.id.primary_button)));
        assertEquals(-1, store.blindSearch(search.id).status);
        // dealer tops every wallet up to 20000, so after the cancel the seller's usable money is
        // back to that full amount.
        assertEquals(20000, store.wallet(seller.userID).usableMoney, 0);

        logInAs(buyer);
        detail = openDetail(search.id);
        assertEquals("取消寻车", text(detail, R.id.primary_button));
        assertEquals("调整价格", text(detail, R.id.secondary_button));
        click(detail, R.id.primary_button);
        answer("确定");
        waitFor(detail::isFinishing);
        assertEquals(3, store.blindSearch(search.id).status);
        // Cancelling the search sets status 3 and leaves nothing blocked in the publisher's
        // wallet.
        assertEquals(0, store.wallet(buyer.userID).blockedMoney, 0);
    }

    /**
     * Wraps the id in a DarkSearchCarActivity helper and opens it through BidTestBase.open, which
     * returns only after the header state view is gone.
     */
    private static BaseRoboActivity openDetail(int id) {
        return open(new DarkSearchCarActivity(id));
    }
}
