/*
 * Walks the advanced filter of the sale tab. With nothing chosen, the filter refuses with a toast.
 * Handing back the brand screen's result makes the filter start the series screen by itself, and
 * then a status is picked from a dialog. The results screen must list only the two cars that match
 * both series and status, and a pull-down refresh must bring a car added afterwards to the top.
 * Results from the brand and series screens are handed back to the filter by hand through its
 * Robolectric shadow.
 */
package com.rallalor.save.worry.ui.sellcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.chooser.CarFilterConfigActivity;
import com.rallalor.save.worry.ui.chooser.CarSeriesActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class SellcarFilterActivityTest extends SellcarTestBase {

    @Test
    public void theAdvancedFilterListsTheCarsOfTheChosenSeriesAndStatusAndAPullDownShowsNewerOnes() {
        Store.Account seller = sellerWith("13900000011", 2, "宝马", "宝马3系", "2024款 325Li M运动套装");
        backend.store().addSaleCar(seller, "宝马", "宝马5系", "2024款 525Li 豪华套装", 439900, "矿石白", "黑色");
        // Same series as the first two cars but with carStatusCode 0, so the status filter must
        // leave it out; the 5 series car is left out by the series choice.
        backend.store().addSaleCar(seller, "宝马", "宝马3系", "2024款 325Li M运动套装", 349900, "宝石青", "黑色")
                .carStatusCode = 0;
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sell_fragment") != null);
        main.getSupportFragmentManager().findFragmentByTag("sell_fragment").getView()
                .findViewById(R.id.header_left).performClick();
        CarFilterConfigActivity filter = start(CarFilterConfigActivity.class, nextStarted(main));

        click(filter, R.id.tv_filter_btn);
        assertEquals(filter.getString(R.string.search_more_one), ShadowToast.getTextOfLatestToast());

        click(filter, R.id.ll_brand);
        // Taken for its intent, so the brand screen can be started from it and its result handed
        // back below.
        ShadowActivity.IntentForResult brandStart = shadowOf(filter).getNextStartedActivityForResult();
        CarBrandActivity brands = start(CarBrandActivity.class, brandStart.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        // The adapter can hold rows that aren't brands, hence the type check before the name.
        for (int i = 0; i < brandList.getAdapter().getCount(); i++) {
            Object brand = brandList.getAdapter().getItem(i);
            if (brand instanceof CarBrand && "宝马".equals(((CarBrand) brand).getBardName())) {
                brandList.performItemClick(null, i, i);
            }
        }
        // Once the brand result arrives the filter starts the series screen on its own, which is
        // why the next start is awaited.
        shadowOf(filter).receiveResult(brandStart.intent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        waitFor(() -> shadowOf(filter).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult seriesStart = shadowOf(filter).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesStart.intent);
        ExpandableListView seriesList = series.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null);
        // Position 1 is the row that yields 宝马3系, as the asserts below require.
        seriesList.performItemClick(null, 1, seriesList.getItemIdAtPosition(1));
        shadowOf(filter).receiveResult(seriesStart.intent, Activity.RESULT_OK, shadowOf(series).getResultIntent());

        click(filter, R.id.tv_car_status);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), filter.getString(R.string.status_1));
        click(filter, R.id.tv_filter_btn);
        Intent results = nextStarted(filter);
        assertEquals(SellcarFilterActivity.class.getName(), results.getComponent().getClassName());
        SellcarFilterActivity found = start(SellcarFilterActivity.class, results);
        PullToRefreshListView list = found.findViewById(R.id.nearest_car_list);
        // Two rows: the two cars made by sellerWith, counted without header and footer.
        waitFor(() -> rows(list) == 2);
        // Positions 1 and 2 are the data rows, after the header at 0.
        for (int i = 1; i <= 2; i++) {
            SalesCarBo car = (SalesCarBo) list.l().getItemAtPosition(i);
            assertEquals("宝马3系", car.getCarSeries());
            assertEquals("现货", car.getCarStatus());
        }

        Store.SaleCar newer = backend.store().addSaleCar(seller, "宝马", "宝马3系", "2024款 325Li M运动套装", 359900, "矿石白", "黑色");
        // setRefreshing reloads as a pull-down does; the newest car then comes first, at position
        // 1.
        list.setRefreshing();
        waitFor(() -> rows(list) == 3);
        assertEquals(newer.carNumber, ((SalesCarBo) list.l().getItemAtPosition(1)).getCarNumber());
    }
}
