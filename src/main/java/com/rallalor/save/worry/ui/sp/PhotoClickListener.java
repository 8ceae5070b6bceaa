/*
 * Opens the photo preview when a pager photo is tapped. Each entry of the detail screen's
 * imageUrls is wrapped through its string form into a b_2. The list goes in a Bundle under
 * "photos" with the tapped index under "position", and is passed to e.a with PhotoPreviewActivity.
 */
package com.rallalor.save.worry.ui.sp;

import android.os.Bundle;
import android.view.View;

import com.photoselector.c.b_2;
import com.photoselector.d.e;
import com.photoselector.ui.PhotoPreviewActivity;

import java.util.ArrayList;

class PhotoClickListener implements PhotoClickHandler {
    final SPSellDetailActivity detailActivity;

    PhotoClickListener(SPSellDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onPhotoClick(View view, int position) {
        ArrayList<b_2> photos = new ArrayList<>();
        for (Object url : detailActivity.imageUrls) {
            photos.add(new b_2(url.toString()));
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("photos", photos);
        e.a(detailActivity, PhotoPreviewActivity.class, bundle);
    }
}
