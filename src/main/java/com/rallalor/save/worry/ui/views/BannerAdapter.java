/*
 * Adapter that makes a banner of two or more views appear endless by reporting a huge count and
 * wrapping positions onto its views.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/*
 * 旗帜条幅适配器
 */
class BannerAdapter extends BaseAdapter {

    final Banner banner;

    BannerAdapter(Banner banner) {
        this.banner = banner;
    }

    @Override
    public int getCount() {
        // Fewer than two views report their real count, so a single view does not repeat.
        return banner.views.size() < 2 ? banner.views.size() : Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns the banner's own views without recycling; e.g. with 3 views, position 7 shows
        // view 7 % 3 = 1.
        return banner.views.get(position % banner.views.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
