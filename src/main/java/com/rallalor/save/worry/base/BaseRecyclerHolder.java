/*
 * Common ViewHolder parent that subclasses extend, passing the row view straight to
 * RecyclerView.ViewHolder.
 */
package com.rallalor.save.worry.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表ViewHolder的基类
 *
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
}
