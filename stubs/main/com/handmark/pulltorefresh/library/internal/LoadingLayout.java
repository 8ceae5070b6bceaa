// Stand-in for the obfuscated pull-to-refresh library: the header/footer shown while pulling and refreshing.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.k;
import com.handmark.pulltorefresh.library.q;
import com.handmark.pulltorefresh.library.t;

/**
 * An image beside a label and an optional last-updated line. Subclasses animate the image through
 * the hooks: a(Drawable) image set, a(float) pulled fraction (1 = threshold), c() pull, d() release
 * to refresh, a() refreshing, b() reset.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    protected final Interpolator a = new LinearInterpolator();
    protected final ImageView b;

    private final TextView label;
    private final TextView subLabel;
    private CharSequence pullLabel;
    /**
     * These labels are fixed English strings here, unlike the pull-to-refresh library, which takes
     * its pull, release and refreshing labels from string resources.
     */
    private CharSequence refreshingLabel = "Loading...";
    private CharSequence releaseLabel = "Release to refresh...";
    private t state = t.RESET;

    public LoadingLayout(Context context, k mode, q scrollDirection, TypedArray attrs) {
        super(context);
        pullLabel = mode == k.PULL_FROM_END ? "Pull up to refresh..." : "Pull down to refresh...";

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        b = new ImageView(context);
        row.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(Math.round(10 * getResources().getDisplayMetrics().density), 0, 0, 0);
        label = new TextView(context);
        subLabel = new TextView(context);
        subLabel.setVisibility(View.GONE);
        texts.addView(label);
        texts.addView(subLabel);
        row.addView(texts);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The attrs array and scrollDirection are ignored, so the image is always the subclass's
        // default drawable, unlike the library, which uses a ptrDrawable attribute when set and
        // also applies the header background and text attributes from attrs.
        Drawable drawable = getResources().getDrawable(getDefaultDrawableResId());
        b.setImageDrawable(drawable);
        a(drawable);
        setState(t.RESET);
    }

    /**
     * Moves the layout to a state, running the matching hook and showing the matching label.
     */
    public final void setState(t newState) {
        state = newState;
        switch (newState) {
            case PULL_TO_REFRESH:
                c();
                break;
            case RELEASE_TO_REFRESH:
                d();
                break;
            case REFRESHING:
                a();
                break;
            default:
                b();
                break;
        }
        updateLabel();
    }

    public final void onPull(float scaleOfLayout) {
        a(scaleOfLayout);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence lastUpdated) {
        subLabel.setText(lastUpdated);
        subLabel.setVisibility(TextUtils.isEmpty(lastUpdated) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        updateLabel();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        updateLabel();
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        updateLabel();
    }

    private void updateLabel() {
        label.setText(state == t.REFRESHING ? refreshingLabel
                : state == t.RELEASE_TO_REFRESH ? releaseLabel : pullLabel);
    }

    protected abstract void a(Drawable imageDrawable);

    protected abstract int getDefaultDrawableResId();

    protected abstract void a(float scaleOfLayout);

    protected abstract void c();

    protected abstract void a();

    protected abstract void b();

    protected abstract void d();
}
