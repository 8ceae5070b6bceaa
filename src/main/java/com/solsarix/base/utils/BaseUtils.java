package com.solsarix.base.utils;

import android.content.Context;

/**
 * Unit conversions against the display metrics of a context. Results are rounded to the nearest
 * whole pixel or dip.
 */
public class BaseUtils {

    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Uses the scaled density, so the user's font size setting is included.
     */
    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
