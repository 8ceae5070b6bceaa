/*
 * Exercises the wheel-based pickers and the dropdown popup on a bare Robolectric activity. Each
 * picker is shown and its wheels are turned through setCurrentItem. The tests check that turning
 * one wheel refills the wheels after it, and that confirming hands the listener the chosen values
 * and closes the dialog. The helpers wheel and items read a wheel by child index and list its item
 * texts in order.
 */
package com.rallalor.save.worry.ui.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kankan.wheel.widget.WheelView;

public class PickersTest extends AppTestBase {

    @Test
    public void theAreaPickerWalksProvinceCityAndDistrictOfTheRegionData() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AreaPickerDialog picker = new AreaPickerDialog(host);
        // The region data fills the wheels; before any turn the city wheel shows the two entries
        // asserted below.
        picker.loadBigAreas(1);
        int[][] picked = new int[1][];
        // The positions are cloned so the captured array keeps what confirm passed.
        picker.setListener(positions -> picked[0] = positions.clone());
        picker.show();
        WheelsView wheels = picker.findViewById(R.id.wheels);
        // Three wheels: province, city and district.
        waitFor(() -> wheels.getChildCount() == 3);
        assertEquals(List.of("北京市", "北京郊县"), items(wheels, 1));

        // Turning the province to index 3 refills both the city and district wheels, the district
        // wheel from the first city.
        wheel(wheels, 0).setCurrentItem(3);
        assertEquals(List.of("南京市", "苏州市"), items(wheels, 1));
        assertEquals(List.of("玄武区", "鼓楼区"), items(wheels, 2));
        wheel(wheels, 1).setCurrentItem(1);
        assertEquals(List.of("姑苏区", "吴中区"), items(wheels, 2));
        wheel(wheels, 2).setCurrentItem(1);
        picker.findViewById(R.id.action_layout_confirm).performClick();
        // Confirm passes the three wheel indices: province 3, city 1, district 1.
        assertArrayEquals(new int[] {3, 1, 1}, picked[0]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void theDatePickerStartsTodayAndGivesTheDateOfItsWheels() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerDialog picker = new DatePickerDialog(host);
        List<int[]> picked = new ArrayList<>();
        picker.setListener((year, month, day) -> picked.add(new int[] {year, month, day}));
        picker.show();
        Calendar today = Calendar.getInstance();
        // Confirming untouched wheels gives today; the month is 1-based, so Calendar.MONTH gets +
        // 1.
        picker.findViewById(R.id.action_layout_confirm).performClick();
        assertArrayEquals(new int[] {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)}, picked.get(0));

        DatePickerDialog next = new DatePickerDialog(host);
        next.setListener((year, month, day) -> picked.add(new int[] {year, month, day}));
        next.show();
        WheelsView wheels = next.findViewById(R.id.wheels);
        // Year index 1 is next year and month index 1 is February, so the day wheel holds 29 days
        // in a leap year and 28 otherwise.
        wheel(wheels, 0).setCurrentItem(1);
        wheel(wheels, 1).setCurrentItem(1);
        int nextYear = today.get(Calendar.YEAR) + 1;
        assertEquals(new GregorianCalendar().isLeapYear(nextYear) ? 29 : 28, items(wheels, 2).size());
        // Day index 9 is the 10th.
        wheel(wheels, 2).setCurrentItem(9);
        next.findViewById(R.id.action_layout_confirm).performClick();
        assertArrayEquals(new int[] {nextYear, 2, 10}, picked.get(1));
    }

    @Test
    public void theDateTimePickerOffersTheComingDaysWithMorningAndAfternoon() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DateTimePickerDialog picker = new DateTimePickerDialog(host);
        List<String> picked = new ArrayList<>();
        picker.setOnDateTimeSelectedListener((date, halfDay) -> picked.add(date + " " + halfDay));
        picker.show();
        WheelsView wheels = picker.findViewById(R.id.wheels);
        Calendar day = Calendar.getInstance();
        // From 14:00 the days start tomorrow.
        day.add(Calendar.DAY_OF_YEAR, day.get(Calendar.HOUR_OF_DAY) < 14 ? 1 : 2);
        // Index 1 is the second offered day: at 10:00 on the 5th it is the 6th, and at 15:00 it is
        // the 7th.
        wheel(wheels, 0).setCurrentItem(1);
        assertEquals(List.of("上午", "下午"), items(wheels, 1));
        wheel(wheels, 1).setCurrentItem(1);
        // The listener gets the date as year-month-day and the half-day text, joined here by a
        // space.
        picker.findViewById(R.id.layout_confirm).performClick();
        assertEquals(List.of(String.format("%d-%02d-%02d 下午", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH))), picked);
    }

    @Test
    public void theDropdownHandsOnThePickedRow() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DropdownPopup dropdown = new DropdownPopup(host, 300, 400);
        dropdown.addItem("全部");
        dropdown.addItem("进行中");
        // Four adds including a null leave three rows.
        dropdown.addItem(null);
        dropdown.addItem("已完成");
        List<Integer> picked = new ArrayList<>();
        dropdown.setOnItemSelectedListener(picked::add);
        dropdown.showBelow(host.getWindow().getDecorView());
        ListView rows = dropdown.getContentView().findViewById(R.id.dropdown_list);
        assertEquals(3, rows.getAdapter().getCount());
        // The listener gets the row index 2 and the popup closes.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        assertEquals(List.of(2), picked);
        assertFalse(dropdown.isShowing());
    }

    private static WheelView wheel(WheelsView wheels, int index) {
        // Wheels are the children of WheelsView, indexed as the tests use them, for example year,
        // month, day.
        return (WheelView) wheels.getChildAt(index);
    }

    private static List<String> items(WheelsView wheels, int index) {
        // The adapter's a() bounds the loop and a(i) gives each item, whose text is collected in
        // wheel order.
        WheelTextAdapter adapter = (WheelTextAdapter) wheel(wheels, index).a();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.a(); i++) {
            items.add(adapter.a(i).toString());
        }
        return items;
    }
}
