package com.solsarix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtils {

    /**
     * The current time in the given SimpleDateFormat pattern, in the default time zone, for
     * example "2015-06-01 08:30:00" for "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
