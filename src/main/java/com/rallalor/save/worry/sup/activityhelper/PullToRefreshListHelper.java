/*
 * An ActivityHelper for list screens whose prepare step installs the pull-to-refresh base layout
 * and then looks up the list, the letter index and the loading view. Subclasses can use these
 * fields from readArguments and initViews onward.
 */
package com.rallalor.save.worry.sup.activityhelper;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.widget.LetterListView;

public class PullToRefreshListHelper extends ActivityHelper {

    public PullToRefreshListView listView;
    protected LetterListView letterListView;
    public View loadingView;

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_include_pulltorefresh_base);
        // These lookups must follow setContentLayout, because before it the activity holds none of
        // these views.
        listView = (PullToRefreshListView) activity.findViewById(R.id.listview);
        letterListView = (LetterListView) activity.findViewById(R.id.letterListView);
        loadingView = activity.findViewById(R.id.loadingView);
        ViewHelper.setupLabels(activity, listView);
    }
}
