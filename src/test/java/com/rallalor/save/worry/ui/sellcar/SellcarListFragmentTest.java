/*
 * Checks the sale tab's paging and keyword search. Its 22 cars are listed 20 at first and the rest
 * after a pull-up. Typing a keyword narrows the list to one suggestion row, and tapping that row
 * opens a results screen of the three matching cars. A tap on a result starts the detail screen
 * with the car as a serializable extra.
 */
package com.rallalor.save.worry.ui.sellcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.Test;

public class SellcarListFragmentTest extends SellcarTestBase {

    @Test
    public void theSaleTabPagesItsCarsAndAKeywordOpensTheMatchingCars() {
        sellerWith("13900000001", 3, "宝马", "宝马3系", "2024款 325Li M运动套装");
        // 3 + 19 = 22 cars, more than the first page of 20.
        sellerWith("13900000002", 19, "奥迪", "奥迪A4L", "2024款 40 TFSI 时尚动感型");
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sell_fragment") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("sell_fragment").getView();
        PullToRefreshListView list = tab.findViewById(R.id.list_car);
        waitFor(() -> rows(list) == 20);

        pullUp(list);
        waitFor(() -> rows(list) == 22);
        // Position 22 is the last data row after the header; the BMW cars were added first, so the
        // oldest is a BMW.
        SalesCarBo oldest = (SalesCarBo) list.l().getItemAtPosition(22);
        assertEquals("宝马", oldest.getCarBrand());

        ((TextView) tab.findViewById(R.id.search_input_id)).setText("宝马3");
        // The keyword shows one suggestion row rather than the three cars themselves.
        waitFor(() -> rows(list) == 1);
        ListView matches = list.l();
        matches.performItemClick(matches.getChildAt(1), 1, 1);
        BaseRoboActivity results = start(BaseRoboActivity.class, nextStarted(main));
        PullToRefreshListView found = results.findViewById(R.id.listview);
        waitFor(() -> rows(found) == 3);
        for (int i = 1; i <= 3; i++) {
            assertEquals("宝马3系", ((SalesCarBo) found.l().getItemAtPosition(i)).getCarSeries());
        }

        found.l().performItemClick(null, 1, 1);
        Intent detail = nextStarted(results);
        assertEquals(SellcarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getSerializableExtra("car") instanceof SalesCarBo);
    }
}
