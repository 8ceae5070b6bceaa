/*
 * Follows a dealer from the launcher's wanted-car tab to a blind search that already has a rival
 * bid. The dealer places its own first bid through the quote form and the wallet password, and the
 * test checks the stored bid and the frozen money. The launcher steps run inside fromLauncher,
 * which returns the intent started by the list click. The remaining steps work on the quote screen
 * started from the detail. Submitting first without a car location checks validation before the
 * city and distance dialogs fill it in.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.searchcar.dark.BidTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class BidQuoteTest extends BidTestBase {

    @Test
    public void aSearchListedInTheWantedCarTabTakesAFirstBidThatNamesTheCarsPlaceFreezesItsMoneyAndLeads() {
        Store store = backend.store();
        Store.Account buyer = dealer("13600000031");
        Store.Account rival = dealer("13600000032");
        Store.Account seller = dealer("13600000033");
        Store.BlindSearch search = store.addBlindSearch(buyer.userID, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800);
        search.favorableMoney = -20000;
        // The rival's -15000 bid makes the list show 竞价中 and makes the detail count one earlier
        // bid.
        store.addBid(search.id, rival.userID, -15000);

        logInAs(seller);
        BaseRoboActivity detail = start(BaseRoboActivity.class, fromLauncher(main -> {
            ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("searchcar_fragment") != null);
            View tab = main.getSupportFragmentManager().findFragmentByTag("searchcar_fragment").getView();
            ListView list = ((PullToRefreshListView) tab.findViewById(R.id.searchcarListViewIds)).l();
            // The first data row comes after the list's header views, so its position is the
            // header count.
            int row = list.getHeaderViewsCount();
            waitFor(() -> list.getAdapter() != null && list.getItemAtPosition(row) instanceof SearchCarBo);
            // The row view is built from the adapter directly, so its state text can be read
            // before the click.
            View shown = list.getAdapter().getView(row, null, list);
            assertEquals("竞价中", ((TextView) shown.findViewById(R.id.post_time_tv)).getText().toString());
            list.performItemClick(null, row, 0);
        }));
        // The header state view going away is the sign that the detail finished its first load.
        waitFor(() -> detail.findViewById(R.id.headerState).getVisibility() == View.GONE);
        assertEquals("我来竞价\n(已有1人次竞价)", text(detail, R.id.secondary_button));
        click(detail, R.id.secondary_button);
        BaseRoboActivity quote = start(BaseRoboActivity.class, nextStarted(detail));
        waitFor(() -> "确认，立即发布".equals(text(quote, R.id.headerText)));
        type(quote, R.id.input_hangqi_value, "18000");
        click(quote, R.id.selectAllCheck);
        click(quote, R.id.agreementRow);
        click(quote, R.id.submitButton);
        // The location is still empty, so submit is refused with a toast and no password dialog
        // appears.
        assertEquals("请输入车源所在地", ShadowToast.getTextOfLatestToast());

        click(quote, R.id.shopDistanceText);
        waitFor(() -> AreaDao.ForBigAreas() != null && !AreaDao.ForBigAreas().isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_layout_confirm).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30公里以内");
        // The text joins the city from the area dialog with the chosen range. The bid stores them
        // apart, as carLocation and shopToYardDistance 30.
        assertEquals("北京市 北京市(30公里以内)", text(quote, R.id.shopDistanceText));
        click(quote, R.id.submitButton);
        enterWalletPassword(WALLET_PASSWORD);
        waitFor(() -> messageDialog() != null);

        // A discount of 18000 beats the rival's 15000, so the new bid leads.
        assertEquals("你的竞价暂时领先，还可以继续降价", messageOf(messageDialog()));
        // Index 1, because the rival's bid was added first and is index 0.
        Store.Bid bid = store.bids(search.id).get(1);
        assertEquals(seller.userID, bid.userID);
        assertEquals(-18000, bid.favorableMoney);
        assertEquals("北京市 北京市", bid.carLocation);
        assertEquals(30, bid.shopToYardDistance);
        // 3300 of the seller's 20000 is frozen for the bid, and the search stays at status 1.
        assertEquals(3300, store.wallet(seller.userID).blockedMoney, 0);
        assertEquals(1, search.status);
    }
}
