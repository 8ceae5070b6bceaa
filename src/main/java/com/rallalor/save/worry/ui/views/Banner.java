package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.helper.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/*
 * 旗帜条幅: an endless image carousel. Each image fills the gallery; a row of dots in a separate
 * container marks the current image, and a timer moves to the next image every period.
 */
public class Banner extends Gallery implements AdapterView.OnItemSelectedListener,
        AdapterView.OnItemClickListener {

    /** One ImageView per image URL; BannerAdapter repeats them endlessly. */
    final List<View> views = new ArrayList<View>();

    /** Receives the timer's ticks on the main thread and moves one image on. */
    final Handler handler = new BannerHandler(this);

    private Timer timer;
    private LinearLayout dotContainer;
    private int activeDot;
    private int inactiveDot;
    private OnIndexChangedListener itemClickListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(this);
        setOnItemClickListener(this);
    }

    /**
     * Shows the images, one dot per image in dotContainer, and with two or more images starts
     * moving on every periodMs milliseconds. Calling it again replaces the images.
     *
     * @param placeholder shown while an image loads; may be null
     */
    public void setup(Context context, String[] imageUrls, Drawable placeholder, int periodMs,
                      LinearLayout dotContainer, int activeDot, int inactiveDot) {
        stopTimer();
        this.dotContainer = dotContainer;
        this.activeDot = activeDot;
        this.inactiveDot = inactiveDot;
        views.clear();
        dotContainer.removeAllViews();
        int margin = AppPrefs.dip2px(context, 3.0F);
        for (String url : imageUrls) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            BaseWeb.showImageView(image, url, placeholder);
            views.add(image);

            ImageView dot = new ImageView(context);
            dot.setImageResource(inactiveDot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dotContainer.addView(dot, params);
        }
        setAdapter(new BannerAdapter(this));
        if (views.size() >= 2) {
            // Starts in the middle of the endless range, on the first image, so the user can
            // also scroll backwards.
            int middle = Integer.MAX_VALUE / 2;
            setSelection(middle - middle % views.size());
            timer = new Timer();
            timer.schedule(new BannerTimerTask(this), periodMs, periodMs);
        }
    }

    /** Tapping an image reports its index in the URL array. */
    public void setOnBannerItemClickListener(OnIndexChangedListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (views.isEmpty()) {
            return;
        }
        int index = position % views.size();
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            ((ImageView) dotContainer.getChildAt(i)).setImageResource(i == index ? activeDot : inactiveDot);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null && !views.isEmpty()) {
            itemClickListener.onIndexChanged(position % views.size());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
