/*
 * Activity that adds no behaviour of its own to UmenAnalyticsActivity.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.sup.UmenAnalyticsActivity;

public class SearchcarPublishActivity extends UmenAnalyticsActivity {

}
