/*
 * Tests the launcher activity: its four tabs, the unread badge on the member tab, the reload of
 * the cached areas and car brands, the promo popup and how often it shows, the double-back exit,
 * and sxb view links. Data comes from the test backend store, and each test starts its own
 * launcher. cityNames reads the area cache through AreaDao. promoPopup picks the popup belonging
 * to one launcher out of every dialog shown so far.
 */
package com.rallalor.save.worry.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.banking.ActivityBankScanProgress;
import com.rallalor.save.worry.ui.member.MemberFragment;
import com.rallalor.save.worry.ui.searchcar.SearchCarFragment;
import com.rallalor.save.worry.ui.sellcar.SellcarListFragment;
import com.rallalor.save.worry.ui.wuliu.LogisticsDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

public class MainActivity2Test extends AppTestBase {

    private MainActivity2 launcher() {
        return start(MainActivity2.class, new Intent());
    }

    @Test
    public void theLauncherShowsHomeAndEachTabOpensItsScreen() {
        MainActivity2 main = launcher();
        // Home is the tab shown at start, so the loop below begins at tab 1 and checks only the
        // other three.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        assertNotNull(main.findViewById(R.id.integral));
        assertNotNull(main.findViewById(R.id.entrust));

        TabHost tabs = main.findViewById(android.R.id.tabhost);
        Class<?>[] screens = {HomeFragment.class, SellcarListFragment.class, SearchCarFragment.class, MemberFragment.class};
        String[] tags = {"hostpage_fragment", "sell_fragment", "searchcar_fragment", "member_fragment"};
        for (int i = 1; i < 4; i++) {
            tabs.setCurrentTab(i);
            // Copied into a per-iteration local so the lambda can capture it; the loop variable i
            // cannot be captured.
            String tag = tags[i];
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tag);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.isAdded());
        }
    }

    @Test
    public void unreadNoticesShowTheBadgeOnTheMemberTab() {
        Store.Account account = backend.store().addAccount("13500000001", "main2024pw", null);
        account.unreadMessageCount = 2;
        // The credentials are written straight into the account preferences instead of going
        // through logIn, so the launcher starts with a saved user whose unread count is 2.
        app().getSharedPreferences(AppContext.ACCOUNT_CONFIG, 0).edit().putString(AppContext.USER_NAME, "13500000001")
                .putString(AppContext.PASS_WORD, "main2024pw").commit();
        MainActivity2 main = launcher();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Child 3 of the tab widget is the member tab.
        View badge = tabs.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tabbadge);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCarAndAreaCachesAreLoadedAgainWhenTheUpdateTimesMove() {
        // launch keeps the controller, so the same activity can be paused and resumed below.
        ActivityController<MainActivity2> controller = launch(new Intent());
        waitFor(() -> cityNames().contains("北京市"));
        waitFor(() -> brandNames().contains("奥迪"));
        assertFalse(cityNames().contains("雄安新区"));

        // Adding a city and a brand changes the backend's data. Pausing and resuming the same
        // launcher must bring both new names into the caches.
        backend.store().addCity("河北省", "雄安新区");
        backend.store().addBrand("999", "极狐", "J");
        controller.pause().resume();
        waitFor(() -> cityNames().contains("雄安新区"));
        waitFor(() -> brandNames().contains("极狐"));
    }

    private static List<String> cityNames() {
        List<String> names = new ArrayList<>();
        // The callback fills the list, and nextFrame gives it a chance to run before the list is
        // returned, so an empty list can also mean it has not run yet.
        AreaDao.ForBigAreas(null, new CarCallBack<City.BigArea>() {
            @Override
            public void onSuccess(List<City.BigArea> bigAreas) {
                for (City.BigArea bigArea : bigAreas) {
                    for (City.Province province : bigArea.getProvince()) {
                        for (City city : province.getCitys()) {
                            names.add(city.getCityName());
                        }
                    }
                }
            }
        });
        nextFrame();
        return names;
    }

    @Test
    public void thePromoPopupOpensItsPageAndShowsOnlyAsOftenAsItsDailyCount() {
        backend.store().publishActivity("春季车商节", 0, 1);
        MainActivity2 main = launcher();
        waitFor(() -> promoPopup(main) != null);
        // Tapping the cover both opens the page and closes the popup, as the null check below
        // shows.
        promoPopup(main).findViewById(R.id.activityer_cover).performClick();
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("春季车商节", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith(".html"));
        assertNull(promoPopup(main));

        // A second launcher gets 30 rounds of waiting in which a popup could appear, and none may
        // show for it.
        MainActivity2 again = launcher();
        for (int i = 0; i < 30; i++) {
            waitFor(() -> true);
        }
        assertNull(promoPopup(again));
    }

    /** The promo popup this launcher shows (an earlier test's launcher may still get its answer). */
    private static Dialog promoPopup(MainActivity2 main) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The isShowing check drops popups that are already dismissed, and the context check
            // ignores those of other launchers.
            if (dialog instanceof ActivityerDialog && ((ActivityerDialog) dialog).context == main && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void backTwiceWithinFiveSecondsExitsAndTheFirstPressIsForgottenAfterThem() {
        MainActivity2 main = launcher();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the exit toast and keeps the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        nextFrame();
        assertEquals(main.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 400 frames are enough for the five-second window to pass, so the next press counts as a
        // first press again and only the one after it finishes.
        for (int i = 0; i < 400; i++) {
            nextFrame();
        }
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void viewLinksOpenALogisticsOrderOrALoanApplication() {
        MainActivity2 main = start(MainActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sxb://open?type=1&logNumber=WL20240001")));
        Intent logistics = nextStarted(main);
        assertEquals(BaseRoboActivity.class.getName(), logistics.getComponent().getClassName());
        assertTrue(helperOf(logistics) instanceof LogisticsDetailActivity);

        // A type=2 link passes its oderID value on as the orderId extra, 37 here.
        main = start(MainActivity2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sxb://open?type=2&oderID=37")));
        Intent loan = nextStarted(main);
        ActivityBankScanProgress progress = (ActivityBankScanProgress) helperOf(loan);
        assertEquals(37, progress.getIntent().getIntExtra("orderId", 0));

        // An unknown type and a link with no query both start nothing.
        main = start(MainActivity2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sxb://open?type=9")));
        assertNull(shadowOf(main).peekNextStartedActivity());
        main = start(MainActivity2.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sxb://open")));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /**
     * Screens hosted by BaseRoboActivity are looked up from the key stored in the Intent's
     * BaseActivityHelper extra.
     */
    private static Object helperOf(Intent intent) {
        return ActivityHelper.getObject(intent.getStringExtra("BaseActivityHelper"));
    }
}
