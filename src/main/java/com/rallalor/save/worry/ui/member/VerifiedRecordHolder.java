/*
 * View holder for one verification row, keeping the row's views, the photo grid's adapter and the
 * image list that adapter shows. setImages copies the record's image list into that list, treating
 * null as no images, and then refreshes the grid.
 */
package com.rallalor.save.worry.ui.member;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;

import java.util.List;

class VerifiedRecordHolder extends BaseHolder {
    final VerifiedRecordActivity activity;
    TextView dateText;
    GridView imageGrid;
    List<String> images;
    PhotoGridAdapter imageAdapter;
    ImageView statusIcon;
    TextView feedbackText;

    VerifiedRecordHolder(VerifiedRecordActivity verifiedRecordActivity) {
        activity = verifiedRecordActivity;
    }

    void setImages(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        imageAdapter.notifyDataSetChanged();
    }
}
