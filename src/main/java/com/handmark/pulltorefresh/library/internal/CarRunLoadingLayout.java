/*
 * Turns the pull-to-refresh image as the user drags and spins it while loading. a(Drawable)
 * records the drawable's centre in centerX and centerY. a(float) then rotates the shared matrix
 * about that point. a() starts an endless RotateAnimation on b, and b() stops it and resets the
 * matrix. If a(float) runs before any non-null drawable has been seen, the pivot stays at (0, 0).
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.R;
import com.handmark.pulltorefresh.library.k;
import com.handmark.pulltorefresh.library.q;

/**
 * 车跑
 */
public class CarRunLoadingLayout extends LoadingLayout {

    private final boolean rotateWhilePulling;
    private final Matrix matrix;
    private final Animation rotateAnimation;

    private float centerX, centerY;

    public CarRunLoadingLayout(Context context, k mode, q scrollDirection,
                               TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // When the layout attributes leave this flag unset, it defaults to true.
        rotateWhilePulling = attrs.getBoolean(
                R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);

        // -- ImageView Setup
        b.setScaleType(ImageView.ScaleType.MATRIX);

        // One matrix is reused for every update, so each setRotate replaces the previous angle
        // instead of adding to it.
        matrix = new Matrix();
        b.setImageMatrix(matrix);

        // Setup Animation
        rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setInterpolator(a);
        // The animation goes from 0 to 720 degrees about half of the view's own width and height.
        // That makes two full turns every 1200 ms, and it restarts from 0 without end.
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void a(Drawable imageDrawable) {
        if (null != imageDrawable) {
            // The pivot is half the intrinsic size, rounded. For example, a 75 px wide drawable
            // gives 37.5, which rounds to 38. A null drawable keeps the previous centre.
            centerX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
            centerY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }

    @Override
    protected void a(float scaleOfLayout) {
        // 下拉时随进度旋转，否则只在后半程旋转至180度
        float angle = rotateWhilePulling ? scaleOfLayout * 90f
                : Math.max(0f, Math.min(180f, 360f * scaleOfLayout - 180f));
        // Example: with rotateWhilePulling set, a scale of 0.5 gives 45 degrees. Without it, 0.4
        // gives -36, clamped to 0; 0.75 gives 90; and 1 or more gives 180.
        matrix.setRotate(angle, centerX, centerY);
        b.setImageMatrix(matrix);
    }

    @Override
    protected void c() {
    }

    @Override
    protected void a() {
        b.startAnimation(rotateAnimation);
    }

    @Override
    protected void b() {
        b.clearAnimation();
        // The animation is cleared first and the matrix is then reset, so the next pull starts
        // from an unrotated image.
        resetMatrix();
    }

    @Override
    protected void d() {
    }

    private void resetMatrix() {
        if (null != matrix) {
            matrix.reset();
            b.setImageMatrix(matrix);
        }
    }

}
