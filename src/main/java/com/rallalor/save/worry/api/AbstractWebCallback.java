package com.rallalor.save.worry.api;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

/**
 * A request callback whose callers read at most a page of cars: onSuccess runs when the server
 * accepts the request, with ticks holding that page, and onFinish runs when the request ends,
 * whatever its outcome.
 */
public abstract class AbstractWebCallback extends RequestCallback {

    /**
     * One page of a car list answer: the cars of its "datas" array (empty when it has none) and
     * its "totalCount", the number of rows of the whole list.
     */
    public static class Ticks {
        public List<SearchCarBo> carList = new ArrayList<SearchCarBo>();
        public int totalCount;
    }

    protected final Ticks ticks = new Ticks();
    /** True when the request loads the first page of a list, whose rows it replaces. */
    protected final boolean isInit;

    public AbstractWebCallback(LoadingController loadingController) {
        super(loadingController);
        isInit = false;
    }

    /** The view stays unclickable until the request has finished. */
    public AbstractWebCallback(View view, LoadingController loadingController) {
        super(view, loadingController);
        isInit = false;
    }

    /** The list's refresh ends when the request finishes. */
    public AbstractWebCallback(PullToRefreshBase refreshView, boolean isInit) {
        super(refreshView);
        this.isInit = isInit;
    }

    protected abstract void onSuccess();

    /** Runs once the request has finished, after the loading and refresh views are closed. */
    protected void onFinish() {
    }

    @Override
    public void onCommit(ResponseData responseData) {
        ticks.carList = responseData.getList(SearchCarBo.class);
        ticks.totalCount = responseData.getJson().optInt("totalCount");
        onSuccess();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        onFinish();
    }
}
