/*
 * Pager adapter for the car photos on the detail screen. Each page inflates photo_viewer_pager,
 * loads its URL through CarWebApi.showImageView with one shared placeholder, and attaches a
 * PhotoItemClickListener that forwards taps to the handler from setPhotoClickListener. The page
 * objects are the inflated views themselves, so isViewFromObject compares by identity and
 * destroyItem removes that view.
 */
package com.rallalor.save.worry.ui.sp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.net.CarWebApi;
import com.solsarix.base.utils.ValidatorUtils;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
    private ArrayList<String> photoPaths;
    private Context context;
    private Drawable placeholder;
    PhotoClickHandler photoClickListener;
    final SPSellDetailActivity detailActivity;

    public PhotoPagerAdapter(SPSellDetailActivity activity, Context context, ArrayList photos) {
        this.detailActivity = activity;
        this.context = context;
        photoPaths = photos;
        placeholder = activity.getResources().getDrawable(R.drawable.car_placeholder);
    }

    /**
     * Replacing the list and notifying makes the pager recount and rebuild its pages.
     */
    public void setPhotos(ArrayList<String> photos) {
        photoPaths = photos;
        notifyDataSetChanged();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view is added to the container below and returned as the
        // page key.
        View view = LayoutInflater.from(context).inflate(R.layout.photo_viewer_pager, null);
        String photoUrl = photoPaths.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.photo);
        CarWebApi.showImageView(imageView, photoUrl, placeholder);
        imageView.setOnClickListener(new PhotoItemClickListener(this, imageView, position));
        container.addView(view);
        return view;
    }

    public int getCount() {
        // A list that ValidatorUtils.isEmpty reports as empty gives zero pages.
        return ValidatorUtils.isEmpty(photoPaths) ? 0 : photoPaths.size();
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public CharSequence getPageTitle(int position) {
        return "";
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setPhotoClickListener(PhotoClickHandler listener) {
        this.photoClickListener = listener;
    }
}
