package com.rallalor.save.worry.helper;

import android.graphics.drawable.ColorDrawable;

/**
 * Drawables built in code.
 */
public class DrawableUtils {

    public static ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }
}
