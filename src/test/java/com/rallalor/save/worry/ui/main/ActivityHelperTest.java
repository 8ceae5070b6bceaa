/*
 * Checks that the help screen lists exactly five rows of its own; the pull-to-refresh list's
 * header and footer views are subtracted from the adapter count so that only content rows are
 * counted.
 */
package com.rallalor.save.worry.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;

import org.junit.Test;

public class ActivityHelperTest extends AppTestBase {

    @Test
    public void theHelpListShowsItsFiveLocalRows() {
        ActivityHelper help = start(ActivityHelper.class, new Intent());
        PullToRefreshListView list = help.findViewById(R.id.common_list_view);
        assertEquals(5, list.l().getAdapter().getCount() - list.l().getHeaderViewsCount() - list.l().getFooterViewsCount());
    }
}
