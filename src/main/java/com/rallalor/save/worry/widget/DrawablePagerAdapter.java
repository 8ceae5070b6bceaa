/*
 * Pager adapter for the start pages, with one full-page item for each drawable. StartPager builds
 * it from the drawables it is given and installs it on its ViewPager. Each page is inflated from a
 * layout and gets its drawable plus a background chosen by position. Only pages from index 4 on
 * get an enter button, and a click on it goes through PageClickListener to the listener set by
 * setListener. That listener may be set after construction, because the click reads it only when
 * it happens.
 */
package com.rallalor.save.worry.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallalor.save.worry.R;
import com.solsarix.base.utils.ValidatorUtils;

import java.util.ArrayList;

class DrawablePagerAdapter extends PagerAdapter {
    final StartPager pager;
    /**
     * Read by PageClickListener when the enter button is clicked; while it is null, clicks do
     * nothing.
     */
    ItemClickListener listener;
    private ArrayList<Drawable> drawables;
    private PagerCallback callback;
    private Context context;

    public DrawablePagerAdapter(StartPager pager, Context paramContext,
                                PagerCallback callback, Drawable... drawableArray) {
        this.pager = pager;
        this.context = paramContext;
        drawables = new ArrayList<>();
        int i = drawableArray.length;
        // Copies the varargs into the list; an empty array gives a count of zero.
        for (int j = 0; j < i; j++)
            drawables.add(drawableArray[j]);
        this.callback = callback;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return ValidatorUtils.isEmpty(drawables) ? 0 : drawables.size();
    }

    @Override
    public CharSequence getPageTitle(int paramInt) {
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_start_page_item, container, false);
        Drawable drawable = drawables.get(position);
        ImageView bg = (ImageView) view.findViewById(R.id.bitmapBg);
        ImageView pagerImg = (ImageView) view.findViewById(R.id.pagerImg);
        ImageView action = (ImageView) view.findViewById(R.id.ivSure);
        pagerImg.setImageDrawable(drawable);
        view.setBackgroundColor(Color.parseColor("#ffffff"));
        // Positions 0 to 3 each get their own background and no button; any later position, such
        // as 4 or 5 in a six-page set, shares the last background and shows the enter button.
        switch (position) {
            case 0:
                bg.setImageResource(R.drawable.start_page_bg_1);
                action.setImageResource(0);
                break;
            case 1:
                bg.setImageResource(R.drawable.start_page_bg_2);
                action.setImageResource(0);
                break;
            case 2:
                bg.setImageResource(R.drawable.start_page_bg_3);
                action.setImageResource(0);
                break;
            case 3:
                bg.setImageResource(R.drawable.start_page_bg_4);
                action.setImageResource(0);
                break;
            default:
                bg.setImageResource(R.drawable.start_page_bg_more);
                action.setImageResource(R.drawable.start_page_enter);
                action.setOnClickListener(new PageClickListener(this, position));
                break;
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
