package com.rallalor.save.worry.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.member.MemberFragment;
import com.rallalor.save.worry.ui.searchcar.SearchCarFragment;
import com.rallalor.save.worry.ui.sellcar.SellcarListFragment;

import org.junit.Test;

public class MainActivity2Test extends AppTestBase {

    @Test
    public void theLauncherShowsHomeAndEachTabOpensItsScreen() {
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        assertNotNull(main.findViewById(R.id.integral));
        assertNotNull(main.findViewById(R.id.entrust));

        TabHost tabs = main.findViewById(android.R.id.tabhost);
        Class<?>[] screens = {HomeFragment.class, SellcarListFragment.class, SearchCarFragment.class, MemberFragment.class};
        String[] tags = {"hostpage_fragment", "sell_fragment", "searchcar_fragment", "member_fragment"};
        for (int i = 1; i < 4; i++) {
            tabs.setCurrentTab(i);
            String tag = tags[i];
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tag);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.isAdded());
        }
    }
}
