/*
 * Tests the wanted-car tab's list, its keyword search and the brand-filtered list, each down to
 * the intent that opens a car's detail. The main activity's third tab holds the list fragment.
 * Typing a keyword swaps its rows for suggestions, and a suggestion opens a result screen driven
 * by a `SearchcarListHelper` found through the intent. The filtered screen is started with brand
 * and status extras, and its results must all match the brand. `firstRow` and `rowText` turn a
 * data index into an adapter position past the header views and read one view of that row.
 */
package com.rallalor.save.worry.ui.searchcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.Test;

public class SearchCarListTest extends AppTestBase {
    /**
     * One week in milliseconds, long arithmetic throughout.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    @Test
    public void theTabListsWantedCarsAKeywordNarrowsThemAndARowOpensTheDetail() {
        long later = System.currentTimeMillis() + WEEK;
        backend.store().addSearchCar(20001, "奥迪", "奥迪A4L", "2024款 40 TFSI", "冰川白", "黑色", later);
        backend.store().addSearchCar(20001, "宝马", "宝马3系", "2024款 325Li", "矿石白", "黑色", later);
        // Three wanted cars from two owners; the A6L is added last and is expected as the top row.
        String a6 = backend.store().addSearchCar(20002, "奥迪", "奥迪A6L", "2024款 45 TFSI", "星辰蓝", "棕色", later);

        MainActivity2 main = start(MainActivity2.class, new Intent());
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("searchcar_fragment") != null);
        SearchCarFragment tab = (SearchCarFragment) main.getSupportFragmentManager().findFragmentByTag("searchcar_fragment");
        ListView list = tab.listView.l();
        // The wait needs at least three cars rather than exactly three.
        waitFor(() -> tab.carList.size() >= 3);
        assertEquals("奥迪 奥迪A6L", rowText(list, 0, R.id.brand_series_tv));
        assertEquals(View.GONE, tab.emptyView.getVisibility());

        ((TextView) tab.searchBar.findViewById(R.id.search_input_id)).setText("A6");
        // The wait ends when the first data row is no longer a `SearchCarBo`, that is, when the
        // suggestions have replaced the cars.
        waitFor(() -> list.getAdapter().getCount() > 0 && !(list.getItemAtPosition(firstRow(list)) instanceof SearchCarBo));
        // Only one suggestion matches A6.
        assertEquals(1, tab.partAdapter.getCount());
        list.performItemClick(null, firstRow(list), firstRow(list));
        Intent open = nextStarted(main);
        // The result screen's helper is looked up by the key string the intent carries, so its car
        // list can be read directly.
        SearchcarListHelper helper = (SearchcarListHelper) ActivityHelper.getObject(open.getStringExtra("BaseActivityHelper"));
        BaseRoboActivity found = start(BaseRoboActivity.class, open);
        waitFor(() -> helper.carList.size() == 1);
        assertEquals(a6, helper.carList.get(0).getCarNumber());

        ListView foundList = ((PullToRefreshListView) found.findViewById(R.id.listview)).l();
        // The last argument is the row id; the click opens the detail for that row.
        foundList.performItemClick(null, firstRow(foundList), 0);
        Intent detail = nextStarted(found);
        assertEquals(SearchcarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a6, ((SearchCarBo) detail.getSerializableExtra("car")).getCarNumber());
        // The default passed is true, so this check passes only when the extra is present and
        // false.
        assertFalse(detail.getBooleanExtra("isPersonIn", true));
    }

    @Test
    public void theFilteredListShowsTheChosenBrandAndItsRowOpensTheDetail() {
        long later = System.currentTimeMillis() + WEEK;
        String a4 = backend.store().addSearchCar(20001, "奥迪", "奥迪A4L", "2024款 40 TFSI", "冰川白", "黑色", later);
        backend.store().addSearchCar(20001, "宝马", "宝马3系", "2024款 325Li", "矿石白", "黑色", later);

        // Brand, car status and search status as extras, plus the request code the screen is told
        // to use.
        Intent intent = new Intent().putExtra("brandName", "奥迪").putExtra("carStatus", 0).putExtra("searchStatus", 0)
                .putExtra("REQUEST_CODE", 71);
        SearchCarFilterActivity filtered = start(SearchCarFilterActivity.class, intent);
        waitFor(() -> filtered.resultList.size() > 0);
        // Every result has the chosen brand, so the BMW car is left out.
        assertTrue(filtered.resultList.stream().allMatch(car -> car.getCarBrand().equals("奥迪")));
        ListView list = ((PullToRefreshListView) filtered.findViewById(R.id.listView)).l();
        assertEquals("奥迪 奥迪A4L", rowText(list, 0, R.id.brand_series_tv));

        list.performItemClick(null, firstRow(list), 0);
        Intent detail = nextStarted(filtered);
        assertEquals(SearchcarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a4, ((SearchCarBo) detail.getSerializableExtra("car")).getCarNumber());
    }

    private static int firstRow(ListView list) {
        // Pull-to-refresh lists have header views, so the first data row's adapter position equals
        // the header count.
        return list.getHeaderViewsCount();
    }

    private static String rowText(ListView list, int index, int id) {
        // The row is built from the adapter with no recycled view, so reading it needs no layout
        // pass; `index` counts data rows from 0.
        View row = list.getAdapter().getView(firstRow(list) + index, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
