/*
 * Paged list of withdrawal records. initListeners builds an empty list shared with TakeOutAdapter
 * and asks for the first page. loadRecords sends WalletApi.getCashOutRecord with a page size of 20
 * and gives TakeOutListCallback the list view and the clean flag.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class WithdrawRecordActivity extends ActivityHelper {
    @InjectView(R.id.list) private PullToRefreshListView listView;
    @InjectView(R.id.empty) View emptyView;

    private LoadingController loadingDialog;
    TakeOutAdapter adapter;
    List<EntityTakeOut> records;
    /**
     * Starts empty. loadRecords sends it only when clean is false, and a clean load always sends
     * an empty cursor instead.
     */
    String cursor = "";

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_withdraw_records);
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView.setOnItemClickListener(new WithdrawRecordItemClickListener(this));
        listView.setOnRefreshListener(new ListRefreshListener(this));
    }

    @Override
    protected void initListeners() {
        // The loading controller, the record list and the adapter are all created here, so each
        // call replaces them and starts again with a clean load.
        header.setTitle("提现记录");

        loadingDialog = new LoadingController(activity);

        records = new ArrayList<EntityTakeOut>();
        adapter = new TakeOutAdapter(this, activity, records);
        listView.setAdapter(adapter);
        ViewHelper.setupLabels(activity, listView);
        loadRecords(true);
    }

    void loadRecords(boolean clean) {
        WalletApi.getCashOutRecord(clean ? "" : cursor, 20,
                new TakeOutListCallback(this, loadingDialog, listView, clean));
    }

}
