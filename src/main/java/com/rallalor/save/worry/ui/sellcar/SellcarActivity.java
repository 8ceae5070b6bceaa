/*
 * Screen that only inflates activity_sellcar through the base analytics activity and adds no
 * behavior of its own.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_sellcar)
public class SellcarActivity extends UmenAnalyticsActivity {

}
