/*
 * Robolectric tests of the dealer detail page, which is reached with a userId extra. For a known
 * dealer, the page masks the name and address, shows the auth icon, lists the dealer's cars for
 * sale and wanted cars in two tabs, and toggles a collection kept on the backend. For an unknown
 * id, it shows a toast and finishes. The page loads its data asynchronously, so each check first
 * waits until tabFragments is set and each tab's list has filled. Fixtures are written straight
 * into the backend store before the page starts.
 */
package com.rallalor.save.worry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import backend.Store;

public class MerchantPageTest extends AppTestBase {

    @Test
    public void aDealersPageShowsTheMaskedProfileBothTabsOfTheirCarsAndCollectsThem() {
        Store.Account dealer = backend.store().addAccount("13600000002", "dealer2024", null);
        dealer.userName = "王老板";
        dealer.address = "北京市朝阳区";
        // An authStatus of 1 is what makes authIcon visible further down.
        dealer.authStatus = 1;
        backend.store().addSaleCar(dealer, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型", 321800, "冰川白", "黑色");
        backend.store().addSaleCar(dealer, "宝马", "宝马3系", "2024款 325Li M运动套装", 349900, "矿石白", "黑色");
        backend.store().addSearchCar(dealer.userID, "丰田", "卡罗拉", "2024款 1.5L 先锋版", "超级白", "黑色",
                System.currentTimeMillis() + 86400000L);
        // A second account with a car of its own shows that the sales tab holds only the dealer's
        // two cars.
        Store.Account other = backend.store().addAccount("13600000003", "other2024", null);
        backend.store().addSaleCar(other, "大众", "帕萨特", "2024款 330TSI 精英版", 219900, "珍珠白", "黑色");
        // The page is viewed while logged in as a different user from the dealer.
        logIn("13600000001", "viewer2024");

        Intent asked = new Intent(app(), UserDetailsActivity.class);
        asked.putExtra("userId", String.valueOf(dealer.userID));
        asked.putExtra("isShow", false);
        UserDetailsActivity page = start(UserDetailsActivity.class, asked);
        waitFor(() -> page.tabFragments != null);
        assertEquals("王**", ((TextView) page.findViewById(R.id.nameView)).getText().toString());
        // Only the first five characters are compared: the first two characters of the address
        // stay and three stars follow.
        assertEquals("北京***", ((TextView) page.findViewById(R.id.addressView)).getText().toString().substring(0, 5));
        assertEquals(View.VISIBLE, page.findViewById(R.id.authIcon).getVisibility());

        ListView sales = list(page.tabFragments.get(0));
        waitFor(() -> page.tabFragments.get(0).salesCars.size() == 2);
        // Adapter position 1 holds the BMW, the second of the dealer's two cars.
        assertEquals("宝马", ((SalesCarBo) sales.getAdapter().getItem(1)).getCarBrand());

        // Checking the buy button also moves the pager to page 1, and that page then loads the
        // dealer's wanted cars.
        page.tabGroup.check(R.id.buy);
        assertEquals(1, page.viewPager.getCurrentItem());
        waitFor(() -> page.tabFragments.get(1).searchCars != null && page.tabFragments.get(1).searchCars.size() == 1);
        ListView wanted = list(page.tabFragments.get(1));
        assertEquals("卡罗拉", ((SearchCarBo) wanted.getAdapter().getItem(1)).getCarSeries());
        assertTrue(page.tabFragments.get(1).emptyView.getVisibility() != View.VISIBLE);

        assertEquals("收藏", page.collectText.getText().toString());
        click(page, R.id.collect);
        waitFor(() -> "取消收藏".equals(page.collectText.getText().toString()));
        // A collection is recorded as a collectBusiness action whose target is the dealer's user
        // id as a string.
        assertTrue(backend.store().carActions().stream().anyMatch(action -> action.action.equals("collectBusiness")
                && action.target.equals(String.valueOf(dealer.userID))));
        page.finish();
        // A fresh page built from the same intent reads the collected state back from the server,
        // so its label starts as 取消收藏.
        UserDetailsActivity reopened = start(UserDetailsActivity.class, asked);
        waitFor(() -> reopened.tabFragments != null);
        assertEquals("取消收藏", reopened.collectText.getText().toString());
        click(reopened, R.id.collect);
        waitFor(() -> "收藏".equals(reopened.collectText.getText().toString()));
        // Uncollecting removes the stored action instead of recording an opposite one.
        assertTrue(backend.store().carActions().stream().noneMatch(action -> action.action.equals("collectBusiness")));
    }

    @Test
    public void anUnknownDealersPageSaysSoAndCloses() {
        Intent asked = new Intent(app(), UserDetailsActivity.class);
        asked.putExtra("userId", "99999");
        UserDetailsActivity page = start(UserDetailsActivity.class, asked);
        waitFor(page::isFinishing);
        assertEquals("商家不存在", ShadowToast.getTextOfLatestToast());
    }

    private static ListView list(CarListFragment tab) {
        // The tab's view exists only once the fragment has been created, which the earlier waits
        // ensure.
        return ((PullToRefreshListView) tab.getView().findViewById(R.id.listView)).getRefreshableView();
    }
}
