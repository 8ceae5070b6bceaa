/*
 * Paged list of verification records for the logged-in user, with pull-to-refresh. onCreate closes
 * the screen at once for logged-out users. Otherwise initView builds the header, an adapter over
 * the shared records list and the list listeners. loadRecords asks CarWebApi for one page, sending
 * an empty id on refresh and lastId otherwise, and VerifiedLoadCallback handles the reply. An OK
 * result under request code 0 reloads from the first page.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.entity.VerifiedRecord;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**认证记录界面*/
@ContentView(R.layout.activity_verification_record)
public class VerifiedRecordActivity extends UmenAnalyticsActivity {

  @InjectView(R.id.ui_lv_verification_record)
  private PullToRefreshListView listView;

  @InjectFragment(R.id.header)
  private SimpleHeader header;

  @InjectView(R.id.iv_empty)
  ImageView emptyIcon;
  @Inject
  private AppContext appContext;
  VerifiedRecordAdapter adapter;
  List<VerifiedRecord> records;
  /**
   * Paging cursor sent when loading more. A refresh sends an empty id instead, no matter what this
   * holds.
   */
  String lastId = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A logged-out user never reaches initView, so the code below can assume a login exists.
    if (appContext.isLogin()) {
      initView();
    } else {
    	finish();
    }
  }

  private void initView() {
    header.setTitle(R.string.str_my_auth);
    UserBo user = appContext.getUser_2();
    // Only auth statuses 0 and 2 get the "apply for verification" button. Any other status shows
    // no right-hand button.
    if (user.getAuthStatus() == 0 || user.getAuthStatus() == 2) {
      header.setRightButton("申请认证", 0, new OpenVerifyClickListener(this));
    }
    records = new ArrayList<VerifiedRecord>();
    // The adapter is given the same records list that the activity keeps in records.
    adapter = new VerifiedRecordAdapter(this, this, records);
    listView.setAdapter(adapter);
    ViewHelper.setupLabels(mContext, listView);
    listView.setOnRefreshListener(new VerifiedRefreshListener(this));
    listView.setOnItemClickListener(new VerifiedItemClickListener(this));
    // Shows the pull-to-refresh spinner; its refresh listener sends the first page request.
    listView.setRefreshing();
  }

  final void loadRecords(boolean isRefresh) {
    // For example, loadRecords(true) sends "" and loadRecords(false) sends the current lastId.
    CarWebApi.getAuthRecordList(isRefresh ? "" : lastId,
        new VerifiedLoadCallback(this, null, listView,isRefresh));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 0 with RESULT_OK triggers a reload, and it starts again from the first
    // page. super.onActivityResult is not called here.
    if (requestCode == 0 && resultCode == RESULT_OK) {
      loadRecords(true);
    }
  }
}
