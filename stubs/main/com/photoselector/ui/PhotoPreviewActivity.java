// Stand-in for the obfuscated photo selector library: the full-screen photo viewer.
package com.photoselector.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.photoselector.c.b_2;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos in the "photos" extra (a list of b_2, files or URLs), opening at the
 * "position" extra, with "n/total" at the top. Tapping a photo closes the viewer.
 */
public class PhotoPreviewActivity extends Activity {

    private List<b_2> photos;
    private TextView indexText;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        photos = extras == null ? null : (List<b_2>) extras.getSerializable("photos");
        if (photos == null) {
            photos = new ArrayList<b_2>();
        }
        int position = extras == null ? 0 : extras.getInt("position");

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView view = new ImageView(PhotoPreviewActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        finish();
                    }
                });
                x.image().bind(view, photos.get(index).a());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        root.addView(pager);
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setPadding(0, 24, 0, 0);
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        if (position > 0 && position < photos.size()) {
            pager.setCurrentItem(position, false);
        }
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int index) {
        indexText.setText(photos.isEmpty() ? "" : (index + 1) + "/" + photos.size());
    }
}
