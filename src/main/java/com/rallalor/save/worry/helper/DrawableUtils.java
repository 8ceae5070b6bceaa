/*
 * Builds drawables in code and sets them on views: flat colours, one-radius rounded rectangles and
 * circles, a pressed/normal StateListDrawable whose two states come from the same shape builder,
 * and a circular crop of a bitmap for avatars. The createBackground, createDrawable and
 * createRoundRect forms all reach one builder, createShape, differing only in whether a border is
 * drawn.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Drawables built in code: plain colours, rounded rectangles, pressed-state backgrounds, and the
 * round avatar.
 */
public class DrawableUtils {

    public static ColorDrawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** A filled rectangle with all four corners rounded by radius pixels. */
    public static GradientDrawable createRoundedDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // radius is in pixels; convert dp first, for example with AppPrefs.dip2px.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundDrawable(int color, int radius) {
        return createRoundedDrawable(color, radius);
    }

    /** A filled circle, set behind a view with applyColorStyle. */
    public static GradientDrawable createColorStyle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // An oval fills its bounds, so it is a true circle only when the view is square.
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static void applyColorStyle(View view, Drawable style) {
        setBackground(view, style);
    }

    /**
     * A background filled with normalColor, and with pressedColor while pressed. Corners come from
     * radii (top-left, top-right, bottom-right, bottom-left, in pixels) or, without radii, all from
     * radius. A strokeWidth above zero draws a border of strokeColor.
     */
    public static StateListDrawable createBackground(int normalColor, int pressedColor, int strokeWidth,
                                                     int strokeColor, int[] radii, int radius) {
        StateListDrawable states = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first state set
        // that matches; the empty set matches everything and would hide the pressed shape if it
        // came first.
        states.addState(new int[]{android.R.attr.state_pressed},
                createShape(pressedColor, strokeWidth, strokeColor, radii, radius));
        states.addState(new int[]{}, createShape(normalColor, strokeWidth, strokeColor, radii, radius));
        return states;
    }

    public static StateListDrawable createBackground(int normalColor, int pressedColor, int[] radii, int radius) {
        // Stroke width 0 makes createShape skip the border, so the stroke colour 0 is never used.
        return createBackground(normalColor, pressedColor, 0, 0, radii, radius);
    }

    public static StateListDrawable createDrawable(int normalColor, int pressedColor, int[] radii, int radius) {
        return createBackground(normalColor, pressedColor, radii, radius);
    }

    public static StateListDrawable createRoundRect(int normalColor, int pressedColor, int[] radii, int radius) {
        return createBackground(normalColor, pressedColor, radii, radius);
    }

    private static GradientDrawable createShape(int color, int strokeWidth, int strokeColor, int[] radii,
                                                int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (radii == null) {
            drawable.setCornerRadius(radius);
        } else {
            // each corner takes an x and a y radius
            float[] corners = new float[8];
            // Fewer than four radii leave the rest at 0, so {10, 10} rounds only the top corners;
            // extra entries are ignored.
            for (int i = 0; i < 4 && i < radii.length; i++) {
                // The same value for x and y keeps each corner a circular arc: radii[1] = 12 sets
                // corners[2] and corners[3] to 12.
                corners[i * 2] = radii[i];
                corners[i * 2 + 1] = radii[i];
            }
            drawable.setCornerRadii(corners);
        }
        return drawable;
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewHelper.setBackground(view, drawable);
    }

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    /** The largest centred circle of bitmap, transparent outside it. */
    public static Bitmap toAvatarBitmap(Bitmap bitmap) {
        // The shorter side sets the circle: a 200×100 bitmap gives a 100×100 output.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 has an alpha channel, so the corners left undrawn stay transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the bitmap left or up by half the excess so the circle sits on its centre: for
        // 200×100, x shifts by -50 and y by 0.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
