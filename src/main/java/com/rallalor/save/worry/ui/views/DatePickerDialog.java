/*
 * Bottom-anchored dialog with year, month and day wheels that offer only today or later, up to 19
 * years ahead. setupWheels fills all three from today's date. onWheelChanged rebuilds the month
 * and day lists when a higher wheel moves and clamps the stored indexes to the new lists.
 * DateConfirmListener converts those indexes back into a date using currentMonth and currentDay.
 */
package com.rallalor.save.worry.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog implements WheelChangeListener {

    private View confirmView;

    WheelsView wheels;

    private int currentYear;
    /**
     * Zero-based month and day of month from when the wheels were set up; they decide where the
     * first month and day lists start.
     */
    int currentMonth, currentDay;

    /**
     * One index per wheel, counted from the first entry shown, not from January or day 1.
     */
    int[] selected = new int[3];

    OnDateSelectedListener listener;

    public DatePickerDialog(Context context) {
        super(context, R.style.dialog_untran);
        init(context);
    }

    @SuppressLint("InflateParams")
    public void init(Context context) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_wheels, null);
        View cancel = layout.findViewById(R.id.action_layout_cancel);
        confirmView = layout.findViewById(R.id.action_layout_confirm);
        cancel.setOnClickListener(new DateCancelListener(this));
        confirmView.setOnClickListener(new DateConfirmListener(this));

        wheels = (WheelsView) layout.findViewById(R.id.wheels);
        wheels.setInterface(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        setContentView(layout);

        setupWheels();
    }


    public void setupWheels() {
        wheels.setWheels(3);

        Calendar calendar = Calendar.getInstance();

        currentYear = calendar.get(Calendar.YEAR);

        List<String> years = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            years.add(String.valueOf(currentYear + i) + "年");
        }

        // Read before daysOf runs, because daysOf moves this same calendar to day 1 of the given
        // month.
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        wheels.setDataToWheel(0, years);
        wheels.setDataToWheel(1, monthsOf(currentYear));
        wheels.setDataToWheel(2, daysOf(calendar, currentYear, currentMonth));
    }


    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Months of the current year start at currentMonth; e.g. currentMonth 2 gives "3月" to "12月",
     * ten entries; any other year gives all twelve.
     */
    private List<String> monthsOf(int year) {
        List<String> months = new ArrayList<>();

        int start = 0;
        if (year == currentYear)
            start = currentMonth;

        for (int i = start; i < 12; i++) {
            months.add((i + 1) + "月");
        }

        return months;
    }


    private List<String> daysOf(Calendar calendar, int year, int month) {
        // 先置为1号,避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);

        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (month == 1 && count != 29)
            count = 28;

        List<String> days = new ArrayList<>();

        int start = 0;
        // In the current month, days before today are left out; e.g. day 15 of a 31-day month
        // gives "15" to "31", 17 entries.
        if (year == currentYear && month == currentMonth)
            start = currentDay - 1;

        for (int i = start; i < count; i++) {
            days.add(String.valueOf(i + 1));
        }

        return days;
    }


    @Override
    public void onWheelChanged(int wheel, int idx) {
        // Wheel 2 only records its index, since the switch has no case for it.
        selected[wheel] = idx;
        Calendar calendar = Calendar.getInstance();
        switch (wheel) {
            case 0:
                // Rebuilds the months for the new year and clamps the month index to the shorter
                // list, then falls through to rebuild the days.
                List<String> months = monthsOf(currentYear + selected[0]);
                if (months.size() - 1 < selected[1])
                    selected[1] = months.size() - 1;

                wheels.setDataToWheel(1, months);

            case 1:
                int startMonth = 0;
                // In the current year month index 0 stands for currentMonth, so it is added back
                // to get the calendar month.
                if (currentYear + selected[0] == currentYear)
                    startMonth = currentMonth;

                List<String> days = daysOf(calendar, currentYear + selected[0],
                        startMonth + selected[1]);
                // Clamps the day index when the new month has fewer days; e.g. index 30 becomes 27
                // for a 28-entry February.
                if (days.size() - 1 < selected[2])
                    selected[2] = days.size() - 1;

                wheels.setDataToWheel(2, days);

                break;
        }

    }

}
