/*
 * Base RecyclerView adapter that keeps a mutable item list and an inflater for subclasses that
 * bind rows, while addDatas and clear change the list and announce the exact changed ranges.
 */
package com.rallalor.save.worry.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/***
 * 列表适配器的基类
 *
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T,F extends BaseRecyclerHolder> extends
        RecyclerView.Adapter<F> {
    protected List<T> mList = null;

    protected Activity mActivity;
    protected LayoutInflater mInflater;

    /**
     * A null list becomes an empty ArrayList, so later size, add and clear calls always have a
     * list to work on.
     */
    public BaseRecyclerAdapter(Activity activity, List<T> list) {
        if(list==null){
            this.mList =new ArrayList<T>();
        }else{
            this.mList =list;
        }
        this.mActivity = activity;
        this.mInflater =  (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addDatas(List<T> list){
        int curSize = getItemCount();
        mList.addAll(list);
        if(curSize==0){
            notifyItemRangeInserted(0,mList.size());
        }else{
            // Only the appended range is announced: with 3 items and 2 added, this notifies start
            // 3, count 2, which covers positions 3 and 4.
            notifyItemRangeInserted(curSize, mList.size() - curSize);
        }
    }

    public void clear(){
        int curSize = getItemCount();
        if(curSize!=0){
            mList.clear();
            notifyItemRangeRemoved(0,curSize);
        }
    }
}
