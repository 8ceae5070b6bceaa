/*
 * Tests the member tab's own-posts screens and its favourites against the backend store.
 * Wanted-car posts, sell posts and quotes are reached through the search-assist menu by fromMenu,
 * and favourites open straight from the tab. Each test seeds store rows, some owned by another
 * account that must not show. It then checks list order, pin-to-top, the removal that a detail
 * screen's result causes, and the row dialogs. The public helpers rows, count and tap convert
 * between data indexes and adapter positions by adding or removing header and footer views, so
 * other tests reuse them.
 */
package com.rallalor.save.worry.ui.member;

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
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.UserDetailsActivity;
import com.rallalor.save.worry.ui.member.searchsell.ActivityMyQuotedPrice;
import com.rallalor.save.worry.ui.member.searchsell.ActivityMyQuotedPriceDeatil;
import com.rallalor.save.worry.ui.member.searchsell.MySearchcarActivity;
import com.rallalor.save.worry.ui.member.searchsell.MySellcarActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class MyPostsAndFavoritesTest extends AppTestBase {
    /**
     * Thirty days in milliseconds is 2,592,000,000, which is past the int maximum of
     * 2,147,483,647. The 30L keeps the whole product in long arithmetic so it cannot overflow.
     */
    private static final long MONTH = 30L * 24 * 60 * 60 * 1000;

    /** The screen a row of the member tab's "普通销车、寻车、订单管理" menu opens. */
    public static Intent fromMenu(MemberFragment tab, int row) {
        // Opens the menu screen from the tab and clicks the given row. It returns the intent that
        // click started without starting it, so the caller chooses the activity class to run it
        // in.
        BaseRoboActivity menu = start(BaseRoboActivity.class, MemberCentreTest.open(tab, R.id.ll_search_assist));
        click(menu, row);
        return nextStarted(menu);
    }

    static ListView rows(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).l();
    }

    /** The rows of a list, without its header and footer. */
    public static int count(ListView list) {
        // For example, an adapter of 4 entries with one header view and one footer view counts 4 -
        // 1 - 1 = 2 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    public static void tap(ListView list, int row) {
        // row is a data index, so the header views are skipped first. For example, row 1 under one
        // header becomes position 2, the index that the adapter and performItemClick both use.
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void myWantedCarsListPinToTopAndDropTheOneTheDetailRemoved() {
        logIn("13500000041", "member2024");
        Store store = backend.store();
        int me = store.account("13500000041").userID;
        long expires = System.currentTimeMillis() + MONTH;
        String older = store.addSearchCar(me, "奥迪", "A4L", "2.0T", "黑", "黑", expires);
        String newer = store.addSearchCar(me, "宝马", "3系", "320Li", "白", "黑", expires);
        // This post is owned by another user id, me + 1000, so the list must still hold only this
        // member's two posts.
        store.addSearchCar(me + 1000, "奔驰", "C级", "C200", "白", "黑", expires);
        MemberFragment tab = MemberCentreTest.memberTab();

        MySearchcarActivity mine = start(MySearchcarActivity.class, fromMenu(tab, R.id.order3));
        ListView list = rows(mine, R.id.searchCarListView);
        waitFor(() -> count(list) == 2);
        // The newer post is listed first, which is why pinning the older one visibly changes the
        // order.
        assertEquals(newer, ((SearchCarBo) list.getItemAtPosition(list.getHeaderViewsCount())).getCarNumber());

        // Pinning takes a header button press, a row tap and a second press. Here the second press
        // comes with no row tapped and is refused with a toast.
        click(mine, R.id.header_right);
        click(mine, R.id.header_right);
        assertEquals("请选择指定项置顶！", ShadowToast.getTextOfLatestToast());
        tap(list, 1);
        click(mine, R.id.header_right);
        waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pin is saved through a request, so the test waits until the older post heads the
        // list.
        waitFor(() -> older.equals(((SearchCarBo) list.getItemAtPosition(list.getHeaderViewsCount())).getCarNumber()));

        // After the pin, row 1 holds the newer post, and the detail intent must carry it as its
        // car extra.
        tap(list, 1);
        Intent detail = nextStarted(mine);
        assertEquals(SearchcarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newer, ((SearchCarBo) detail.getSerializableExtra("car")).getCarNumber());
        // Result code -12 with the post's number under SearchNumber makes the list drop the
        // matching post, leaving 1 row.
        shadowOf(mine).receiveResult(detail, -12, new Intent().putExtra("SearchNumber", newer));
        assertEquals(1, count(list));
    }

    @Test
    public void mySellPostsListPinToTopAndDropTheOneTheDetailRemoved() {
        logIn("13500000044", "member2024");
        Store store = backend.store();
        Store.Account me = store.account("13500000044");
        Store.SaleCar older = store.addSaleCar(me, "奥迪", "A4L", "2.0T", 300000, "黑", "黑");
        Store.SaleCar newer = store.addSaleCar(me, "宝马", "3系", "320Li", 350000, "白", "黑");
        // The other post is saved under a newly created account, so it must not appear among this
        // member's two.
        store.addSaleCar(store.addAccount("13500000045", "other2024", null), "奔驰", "C级", "C200", 320000, "白", "黑");
        MemberFragment tab = MemberCentreTest.memberTab();

        MySellcarActivity mine = start(MySellcarActivity.class, fromMenu(tab, R.id.order2));
        ListView list = rows(mine, R.id.sellCarListView);
        waitFor(() -> count(list) == 2);
        assertEquals(newer.carNumber, ((SalesCarBo) list.getItemAtPosition(list.getHeaderViewsCount())).getCarNumber());

        click(mine, R.id.header_right);
        tap(list, 1);
        click(mine, R.id.header_right);
        waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> older.carNumber.equals(((SalesCarBo) list.getItemAtPosition(list.getHeaderViewsCount())).getCarNumber()));

        tap(list, 1);
        Intent detail = nextStarted(mine);
        assertEquals(SellcarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail's -3 result echoes back the position extra the list put into the intent, and
        // the list removes that row. The pinned older post stays on top.
        shadowOf(mine).receiveResult(detail, -3, new Intent().putExtra("position", detail.getIntExtra("position", -1)));
        assertEquals(1, count(list));
        assertEquals(older.carNumber, ((SalesCarBo) list.getItemAtPosition(list.getHeaderViewsCount())).getCarNumber());
    }

    @Test
    public void myQuotesListTurnOffAndOnAndOpenTheDetail() {
        Store store = backend.store();
        Store.Account buyer = store.addAccount("13500000046", "buyer2024", null);
        Store.SearchCar wanted = store.searchCar(store.addSearchCar(buyer.userID, "奥迪", "Q5L", "40TFSI", "白", "黑",
                System.currentTimeMillis() + MONTH));
        logIn("13500000047", "member2024");
        // The member quotes on another account's wanted car. The remark set on the store row is
        // what the detail page must show later.
        Store.Quote quote = store.quoteOn(store.account("13500000047"), wanted, 380000);
        quote.remark = "现车，三天提车";
        MemberFragment tab = MemberCentreTest.memberTab();

        ActivityMyQuotedPrice mine = start(ActivityMyQuotedPrice.class, fromMenu(tab, R.id.order5));
        ListView list = rows(mine, R.id.listView);
        waitFor(() -> count(list) == 1);
        // The row view is built straight from the adapter at the first data position, and brand
        // and series are joined by a single space.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("奥迪 Q5L", MemberCentreTest.text(row, R.id.mf_tv_brand_series));
        assertEquals("已通过", MemberCentreTest.text(row, R.id.mf_text10));

        // Each tap on the row opens a dialog whose options are found by their text. Stopping and
        // restarting the quote change the store flag through requests, hence the waits.
        tap(list, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "停用报价");
        waitFor(() -> store.quoteDisabled(quote.quoteID));
        waitFor(() -> "报价已停用".equals(ShadowToast.getTextOfLatestToast()));
        tap(list, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "启用报价");
        waitFor(() -> !store.quoteDisabled(quote.quoteID));

        tap(list, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看详情");
        Intent detail = nextStarted(mine);
        assertEquals(ActivityMyQuotedPriceDeatil.class.getName(), detail.getComponent().getClassName());
        assertEquals(quote.quoteID, ((QuotedPrice) detail.getSerializableExtra("quotedPrice")).getQuoteID());
        ActivityMyQuotedPriceDeatil shown = start(ActivityMyQuotedPriceDeatil.class, detail);
        View page = shown.getWindow().getDecorView();
        waitFor(() -> "现车，三天提车".equals(MemberCentreTest.text(page, R.id.remarkView)));
        assertEquals("奥迪 Q5L", MemberCentreTest.text(page, R.id.brandSeriesView));
    }

    @Test
    public void favouritesListByKindOpenOneAndRemoveOne() {
        Store store = backend.store();
        Store.Account dealer = store.addAccount("13500000042", "dealer2024", null);
        dealer.userName = "诚信车行";
        String carNumber = store.addSearchCar(dealer.userID, "奥迪", "A6L", "45TFSI", "黑", "棕", System.currentTimeMillis() + MONTH);
        logIn("13500000043", "member2024");
        int me = store.account("13500000043").userID;
        // The four collect kinds 0 to 3 are seeded, each with the id its kind uses: a search car
        // id for kind 1, the dealer's user id for kind 3, a sale car id for kind 0 and a special
        // car id for kind 2.
        store.addCollect(me, 1, String.valueOf(store.searchCar(carNumber).carID));
        store.addCollect(me, 3, String.valueOf(dealer.userID));
        store.addCollect(me, 0, String.valueOf(store.addSaleCar(dealer, "宝马", "5系", "530Li", 500000, "黑", "黑").carID));
        store.addCollect(me, 2, String.valueOf(store.addSpecialCar("大众", "帕萨特", "330TSI", 200000, 180000, 3).carId));
        MemberFragment tab = MemberCentreTest.memberTab();

        MyFavoriteActivity favorites = start(MyFavoriteActivity.class, MemberCentreTest.open(tab, R.id.favorite_item));
        // The tab index equals the collect kind here: tab 0 fills salesCars, 1 searchCars, 2
        // specialCars and 3 shopers. Each list is null until its tab loads, so every wait checks
        // for null first.
        waitFor(() -> favorites.tabs.get(0).salesCars != null && favorites.tabs.get(0).salesCars.size() == 1);
        // ViewPager builds only the current page and its neighbours, so each page is selected
        // before its fragment's list is awaited.
        favorites.viewPager.setCurrentItem(1);
        waitFor(() -> favorites.tabs.get(1).searchCars != null && favorites.tabs.get(1).searchCars.size() == 1);
        ListView cars = ((PullToRefreshListView) favorites.tabs.get(1).getView().findViewById(R.id.lv_list)).l();
        tap(cars, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看详情");
        Intent detail = nextStarted(favorites);
        assertEquals(SearchcarDetailActivity.class.getName(), detail.getComponent().getClassName());
        tap(cars, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消收藏");
        waitFor(() -> favorites.tabs.get(1).searchCars.isEmpty());
        // Removing the favourite must delete the kind-1 collect row from the store as well as the
        // row on screen.
        assertTrue(store.collects(me, 1).isEmpty());

        favorites.viewPager.setCurrentItem(2);
        waitFor(() -> favorites.tabs.get(2).specialCars != null && favorites.tabs.get(2).specialCars.size() == 1);
        favorites.viewPager.setCurrentItem(3);
        waitFor(() -> favorites.tabs.get(3).shopers != null && favorites.tabs.get(3).shopers.size() == 1);
        ListView shops = ((PullToRefreshListView) favorites.tabs.get(3).getView().findViewById(R.id.lv_list)).l();
        tap(shops, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看详情");
        Intent shop = nextStarted(favorites);
        assertEquals(UserDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // A shop favourite opens the user details screen with the dealer's user id as a string
        // extra, the same id stored with kind 3.
        assertEquals(String.valueOf(dealer.userID), shop.getStringExtra("userId"));
    }
}
