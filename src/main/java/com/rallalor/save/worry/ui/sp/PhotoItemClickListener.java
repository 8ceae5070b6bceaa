/*
 * Per-page click listener from PhotoPagerAdapter.instantiateItem. It reads the adapter's handler
 * at click time, so a handler set after the page was built still receives taps. Clicks are ignored
 * while no handler is set.
 */
package com.rallalor.save.worry.ui.sp;

import android.view.View;
import android.widget.ImageView;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;
    final ImageView imageView;
    final int position;

    PhotoItemClickListener(PhotoPagerAdapter adapter, ImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.photoClickListener != null) {
            adapter.photoClickListener.onPhotoClick(imageView, position);
        }
    }
}
