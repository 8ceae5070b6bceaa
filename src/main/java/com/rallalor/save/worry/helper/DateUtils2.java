/*
 * Tells whether two dates fall on the same calendar day in the default time zone.
 */
package com.rallalor.save.worry.helper;

import java.util.Calendar;
import java.util.Date;

/**
 * Date comparisons.
 */
public class DateUtils2 {

    public static boolean isSameDay(Date a, Date b) {
        Calendar first = Calendar.getInstance();
        first.setTime(a);
        Calendar second = Calendar.getInstance();
        second.setTime(b);
        // The year is checked too, since 10 January has day-of-year 10 every year.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
