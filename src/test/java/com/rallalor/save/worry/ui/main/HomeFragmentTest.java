/*
 * Exercises the launcher's home screen: its banner and the tiles that open other screens. home()
 * starts the launcher and waits until the integral tile exists. opened() clicks a tile and returns
 * the class name of the activity it started, or null when it started none. The banner tests check
 * what a tapped advert opens, from a web page to sale, wanted and special car details published in
 * the test backend. The tile test walks through three users in turn: one logged out, one logged in
 * with an unchecked account, and one with a checked account.
 */
package com.rallalor.save.worry.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.ui.banking.BankingDialog;
import com.rallalor.save.worry.ui.member.IntegralActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;
import com.rallalor.save.worry.ui.sellcar.EntrustSellcarActivity;
import com.rallalor.save.worry.ui.views.Banner;
import com.rallalor.save.worry.ui.wuliu.ActivityLogisticsEntrance;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class HomeFragmentTest extends AppTestBase {

    private MainActivity2 home() {
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.findViewById(R.id.integral) != null);
        return main;
    }

    private static String opened(MainActivity2 main, int tile) {
        click(main, tile);
        Intent next = nextStarted(main);
        // A null Intent means the click started no activity, which the tile test expects for
        // logistics while the account is unchecked.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theBannerShowsTheStandInsAdvertsAndOpensTheTappedOnesPage() {
        MainActivity2 main = home();
        Banner banner = main.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null);
        // With nothing published in this test, the advert container holds two views.
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.home_adcontainer)).getChildCount());

        // Positions count from the banner's current selection, so the second advert is one past
        // it. That advert opens the web page checked below, with sharing turned on.
        int second = banner.getSelectedItemPosition() + 1;
        banner.performItemClick(null, second, second);
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("竞价寻车攻略", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("deal/9.html"));
        assertTrue(page.getBooleanExtra("isShare", false));
    }

    @Test
    public void aBannersCarLinksOpenTheCarsTheyName() {
        // One account owns both the sale car and the wanted car, and the wanted car expires
        // 86400000 ms, one day, from now.
        Store.SaleCar sale = backend.store().addSaleCar(backend.store().addAccount("13500000021", "home2024pw", null),
                "奥迪", "奥迪A4L", "2024款 40 TFSI", 321800, "冰川白", "黑色");
        String wanted = backend.store().addSearchCar(sale.userId, "宝马", "宝马3系", "2024款 325Li", "矿石白", "黑色",
                System.currentTimeMillis() + 86400000L);
        Store.SpecialCar special = backend.store().addSpecialCar("大众", "帕萨特", "2024款 330TSI", 219900, 199900, 5);
        // Published in the order special, wanted, sale with the numbers 3, 2, 1. The taps below
        // find them as sale, wanted, special, counting on from the first shown position.
        backend.store().publishCarBanner("特卖车", 3, special.carId);
        backend.store().publishCarBanner("寻车", 2, backend.store().searchCar(wanted).carID);
        backend.store().publishCarBanner("销车", 1, sale.carID);
        MainActivity2 main = home();
        Banner banner = main.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null);

        int first = banner.getSelectedItemPosition();
        banner.performItemClick(null, first, first);
        SellcarDetailActivity saleDetail = start(SellcarDetailActivity.class, nextStarted(main));
        // Each detail screen fills in its car after it starts, so the test waits until the car
        // number shown matches the one the backend gave that car.
        waitFor(() -> saleDetail.getString(R.string.car_cursor, sale.carNumber).equals(text(saleDetail, R.id.car_number)));
        banner.performItemClick(null, first + 1, first + 1);
        SearchcarDetailActivity wantedDetail = start(SearchcarDetailActivity.class, nextStarted(main));
        waitFor(() -> wantedDetail.getString(R.string.wrap_carnumber, wanted).equals(text(wantedDetail, R.id.sc_carnumber)));
        banner.performItemClick(null, first + 2, first + 2);
        SPSellDetailActivity specialDetail = start(SPSellDetailActivity.class, nextStarted(main));
        waitFor(() -> special.carNumber.equals(text(specialDetail, R.id.car_number)));
    }

    @Test
    public void tilesOpenTheirScreensBehindTheLoginAndCheckedAccountGates() {
        MainActivity2 main = home();
        // Logged out, the complaint tile and the special_sell page open freely, while the integral
        // and sellcar tiles lead to login.
        assertEquals(ActivityToushu.class.getName(), opened(main, R.id.complaint));
        click(main, R.id.special_sell);
        Intent tax = nextStarted(main);
        assertEquals(main.getString(R.string.secondcar_tax_desc), tax.getStringExtra("title"));
        assertTrue(tax.getStringExtra("url").endsWith("/deal/5.html"));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.integral));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.sellcar));

        // After login the account is still unchecked. Integral now opens, but logistics starts
        // nothing and shows a message dialog instead.
        logIn("13500000011", "home2024pw");
        main = home();
        assertEquals(IntegralActivity.class.getName(), opened(main, R.id.integral));
        assertNull(opened(main, R.id.logistics));
        Dialog notChecked = messageDialog();
        assertEquals("您还没有完善资料，资料审核通过后才能使用此功能", messageOf(notChecked));
        notChecked.dismiss();

        // The account is marked checked in the store and the user logs in again before a new home
        // is started, so the app holds the checked status.
        backend.store().account("13500000011").checkStatus = 1;
        logIn("13500000011", "home2024pw");
        main = home();
        click(main, R.id.sellcar);
        Intent sell = nextStarted(main);
        assertEquals(EntrustSellcarActivity.class.getName(), sell.getComponent().getClassName());
        // isEdit is read with true as its default, so this passes only if the tile put false in
        // explicitly.
        assertFalse(sell.getBooleanExtra("isEdit", true));
        assertEquals(ActivityLogisticsEntrance.class.getName(), opened(main, R.id.logistics));
        click(main, R.id.searchcar);
        Intent loan = nextStarted(main);
        // The searchcar tile starts a helper-hosted screen whose BaseActivityHelper key resolves
        // to a BankingDialog.
        assertTrue(ActivityHelper.getObject(loan.getStringExtra("BaseActivityHelper")) instanceof BankingDialog);
        click(main, R.id.entrust);
        // The entrust tile shows a WayDialog in place, and the next assertion confirms it starts
        // no activity.
        assertEquals("WayDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
