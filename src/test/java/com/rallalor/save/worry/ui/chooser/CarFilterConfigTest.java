/*
 * Drives the filter-setup screen end to end under Robolectric. Each test starts the screen with a
 * request code in its intent. It then feeds the screen picks by starting the chooser screens that
 * the screen asked for and handing their result intents back through receiveResult. Finally it
 * presses the filter button and checks the extras on the list screen that opens. Robolectric only
 * records started activities, so each chooser is started by hand from its recorded intent. With
 * request code 69 the button opens the sale-car list, and with 71 it opens the wanted-car list.
 */
package com.rallalor.save.worry.ui.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.searchcar.SearchCarFilterActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarFilterActivity;
import com.rallalor.save.worry.ui.views.WheelsView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

public class CarFilterConfigTest extends AppTestBase {

    @Test
    public void filterSaleCarsByModelAreaAndStatusAndHandThemToTheFilteredList() {
        Intent asked = new Intent(app(), CarFilterConfigActivity.class);
        // The request code decides which list the filter button opens; 69 is the value checked
        // below against SellcarFilterActivity.
        asked.putExtra("REQUEST_CODE", 69);
        CarFilterConfigActivity filter = start(CarFilterConfigActivity.class, asked);
        click(filter, R.id.tv_filter_btn);
        // With nothing chosen, the button only shows this toast and starts no activity.
        assertEquals("请至少选择一个筛选条件", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(filter));

        click(filter, R.id.ll_brand);
        ShadowActivity.IntentForResult brandStart = shadowOf(filter).getNextStartedActivityForResult();
        CarBrandActivity brands = start(CarBrandActivity.class, brandStart.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        // Row 0 of the brand list is the brand that the filter later shows as 奥迪.
        brandList.performItemClick(brandList.getAdapter().getView(0, null, brandList), 0, 0);
        // The brand result is passed back by hand, and the filter then starts the series chooser
        // itself, which is why the next started activity is read without another click.
        shadowOf(filter).receiveResult(brandStart.intent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        assertEquals("奥迪", text(filter, R.id.tv_brand));

        ShadowActivity.IntentForResult seriesStart = shadowOf(filter).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesStart.intent);
        ExpandableListView seriesList = series.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null);
        // A null view and flat position 1 pick the row just after the first group header, using
        // the id that the list itself reports for that position.
        seriesList.performItemClick(null, 1, seriesList.getItemIdAtPosition(1));
        shadowOf(filter).receiveResult(seriesStart.intent, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        assertEquals("奥迪A4L", text(filter, R.id.tv_series));

        ShadowActivity.IntentForResult modelStart = shadowOf(filter).getNextStartedActivityForResult();
        CategoryActivity models = start(CategoryActivity.class, modelStart.intent);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        // Waits until the models have loaded before taking row 0, whose name is checked on the
        // filter below.
        waitFor(() -> modelList.getAdapter().getCount() > 1);
        modelList.performItemClick(modelList.getAdapter().getView(0, null, modelList), 0, 0);
        shadowOf(filter).receiveResult(modelStart.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        assertEquals("2024款 40 TFSI 时尚动感型", text(filter, R.id.tv_catage));

        click(filter, R.id.ll_shop_place);
        Dialog areas = ShadowDialog.getLatestDialog();
        WheelsView wheels = areas.findViewById(R.id.wheels);
        // The area dialog fills its wheels after it opens, so three wheels must exist before the
        // first two are turned.
        waitFor(() -> wheels.getChildCount() == 3);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(2);
        // Confirming with the first two wheels both on index 2 shows 江苏省 and later sends the path
        // id "2-22".
        areas.findViewById(R.id.action_layout_confirm).performClick();
        assertEquals("江苏省", text(filter, R.id.tv_shop_place));

        click(filter, R.id.tv_car_status);
        // clickText finds the option by its shown label in the status dialog's window.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现货");
        assertEquals("现货", text(filter, R.id.tv_car_status));

        click(filter, R.id.tv_filter_btn);
        Intent list = nextStarted(filter);
        assertEquals(SellcarFilterActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("奥迪", list.getStringExtra("brandName"));
        assertEquals("奥迪A4L", list.getStringExtra("seriesName"));
        assertEquals("2024款 40 TFSI 时尚动感型", list.getStringExtra("catageName"));
        // The wheel choice travels as pathId, and the area's name travels separately as
        // addressName.
        assertEquals("2-22", list.getStringExtra("pathId"));
        assertEquals("江苏省", list.getStringExtra("addressName"));
        // The status 现货 is sent as carStatus 2; the -1 default shows that the extra is present.
        assertEquals(2, list.getIntExtra("carStatus", -1));

        // Clearing the conditions drops the area's name with its id.
        click(filter, R.id.header_right);
        // A status is picked again because the button needs at least one condition, as the toast
        // at the start showed.
        click(filter, R.id.tv_car_status);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现货");
        click(filter, R.id.tv_filter_btn);
        list = nextStarted(filter);
        // After the clear, neither area extra is sent at all.
        assertNull(list.getStringExtra("pathId"));
        assertNull(list.getStringExtra("addressName"));
    }

    @Test
    public void anyBrandClearsTheModelAndTheWantedCarFilterTakesTheSearchStatusAlone() {
        Intent asked = new Intent(app(), CarFilterConfigActivity.class);
        asked.putExtra("REQUEST_CODE", 71);
        // Request code 71 makes the filter button open SearchCarFilterActivity instead.
        CarFilterConfigActivity filter = start(CarFilterConfigActivity.class, asked);
        // Tapping the model row with no brand chosen starts the brand chooser first, as the next
        // assertion checks.
        click(filter, R.id.ll_catage);
        ShadowActivity.IntentForResult brandStart = shadowOf(filter).getNextStartedActivityForResult();
        assertEquals(CarBrandActivity.class.getName(), brandStart.intent.getComponent().getClassName());
        CarBrandActivity brands = start(CarBrandActivity.class, brandStart.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        // Row 1 is the brand shown as 宝马.
        brandList.performItemClick(brandList.getAdapter().getView(1, null, brandList), 1, 1);
        shadowOf(filter).receiveResult(brandStart.intent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        assertEquals("宝马", text(filter, R.id.tv_brand));
        ShadowActivity.IntentForResult seriesStart = shadowOf(filter).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesStart.intent);
        // The series screen's header button ends it with the custom result code -4 instead of
        // RESULT_OK, and that code is passed back to the filter.
        click(series, R.id.header_right);
        shadowOf(filter).receiveResult(seriesStart.intent, -4, shadowOf(series).getResultIntent());

        click(filter, R.id.ll_brand);
        brandStart = shadowOf(filter).getNextStartedActivityForResult();
        brands = start(CarBrandActivity.class, brandStart.intent);
        // The brand chooser opened from the filter offers "不限" as its header button.
        assertEquals("不限", ((TextView) brands.findViewById(R.id.header_right)).getText().toString());
        click(brands, R.id.header_right);
        // Returning -4 from the brand chooser resets brand, series and model to "不限" together.
        shadowOf(filter).receiveResult(brandStart.intent, -4, shadowOf(brands).getResultIntent());
        assertEquals("不限", text(filter, R.id.tv_brand));
        assertEquals("不限", text(filter, R.id.tv_series));
        assertEquals("不限", text(filter, R.id.tv_catage));

        click(filter, R.id.tv_search_status);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已过期");
        click(filter, R.id.tv_filter_btn);
        Intent list = nextStarted(filter);
        assertEquals(SearchCarFilterActivity.class.getName(), list.getComponent().getClassName());
        // With "不限" as the brand, no brandName extra is sent.
        assertNull(list.getStringExtra("brandName"));
        // 已过期 is sent as searchStatus 4.
        assertEquals(4, list.getIntExtra("searchStatus", -1));
        // carStatus is still sent, as 0, although no car status was picked on this screen.
        assertEquals(0, list.getIntExtra("carStatus", -1));
    }
}
