package com.rallalor.save.worry.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one photo cell and the position it shows; kept as the tag of its delete button.
 */
public class PhotoGridHolder {
    public ImageView image;
    public TextView deleteButton;
    public int position;
}
