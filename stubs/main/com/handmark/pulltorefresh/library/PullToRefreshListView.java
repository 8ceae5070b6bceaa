// Stand-in for the obfuscated pull-to-refresh library: a pull-to-refresh ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The loading layouts are the ListView's first header and last footer, so adapter positions in
 * item click callbacks are one more than the item index, as with the original library. The XML
 * attributes also apply to the ListView (divider, selector and so on).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs, View header,
                                             View footer) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        listView.addHeaderView(header, null, false);
        listView.addFooterView(footer, null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        return listView.getChildCount() == 0 || (listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int children = listView.getChildCount();
        return children == 0 || (listView.getLastVisiblePosition() == listView.getCount() - 1
                && listView.getChildAt(children - 1).getBottom()
                <= listView.getHeight() - listView.getPaddingBottom());
    }

    @Override
    protected void showLoadingEnd(k direction) {
        ListView listView = getRefreshableView();
        listView.setSelection(direction == k.PULL_FROM_END ? listView.getCount() - 1 : 0);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }
}
