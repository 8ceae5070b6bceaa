package com.solsarix.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;

/**
 * List adapter whose rows all use one layout. A subclass names the child views it fills in
 * getChildViewIds; they are looked up once per row view and kept in the row's tag. While update
 * runs, textView, imageView and view return the children of the row being bound, by their index
 * in that array.
 *
 * @param <T> item type
 */
public abstract class SingleTypeAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;

    private final int layout;

    private Object[] items = new Object[0];

    /**
     * Children of the row being bound.
     */
    private View[] childViews;

    public SingleTypeAdapter(Context context, int layout) {
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    /**
     * Ids of the child views to fill, in the order textView, imageView and view index them.
     */
    protected abstract int[] getChildViewIds();

    /**
     * Fills the current row's child views for the item at position.
     */
    protected abstract void update(int position, T item);

    /**
     * Replaces the items with a copy of the collection, in its iteration order, and refreshes the
     * list. Null clears it. Later changes to the collection show only after another setItems.
     */
    public void setItems(Collection<?> items) {
        this.items = items != null ? items.toArray() : new Object[0];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        return (T) items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = inflater.inflate(layout, parent, false);
            int[] ids = getChildViewIds();
            View[] children = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                children[i] = row.findViewById(ids[i]);
            }
            row.setTag(children);
        }
        childViews = (View[]) row.getTag();
        update(position, getItem(position));
        return row;
    }

    /**
     * The current row's child at index in getChildViewIds.
     */
    protected View view(int childViewIndex) {
        return childViews[childViewIndex];
    }

    protected TextView textView(int childViewIndex) {
        return (TextView) view(childViewIndex);
    }

    protected ImageView imageView(int childViewIndex) {
        return (ImageView) view(childViewIndex);
    }
}
