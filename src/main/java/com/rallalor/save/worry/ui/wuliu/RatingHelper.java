/*
 * Rating screen with three bars and a submit button for one logistics order. prepare sets the
 * layout before initViews wires the click and rating listeners.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

/**
 * <p/>
 * 物流评价帮助类
 * <p/>
 */
public class RatingHelper extends ActivityHelper implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {


    @InjectView(R.id.rating_bar_1)
    private RatingBar ratingBar1;

    @InjectView(R.id.rating_bar_2)
    private RatingBar ratingBar2;

    @InjectView(R.id.rating_bar_3)
    private RatingBar ratingBar3;

    @InjectView(R.id.rating_submit_button)
    private TextView submitText;


    /**
     * Each score starts at 5 and changes only when its bar reports a change, so an untouched bar
     * submits 5.
     */
    private float score1 = 5;
    private float score2 = 5;
    private float score3 = 5;

    private String orderNumber;

    public RatingHelper(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_logistics_rating);
    }

    @Override
    protected void initViews() {
        super.initViews();

        submitText.setOnClickListener(this);
        ratingBar1.setOnRatingBarChangeListener(this);
        ratingBar2.setOnRatingBarChangeListener(this);
        ratingBar3.setOnRatingBarChangeListener(this);


    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("评价");

    }

    /*提交评价*/
    private void submitRating() {
        // The scores are cast to int, which truncates: 4.5 sends 4 and 0.5 sends 0. A new
        // LoadingController is made for each submit.
        LogisticsApi.submitEstimate(orderNumber, (int) score1, (int) score2, (int) score3, new EvaluateCallback(this, submitText, new LoadingController(activity)));
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the submit button id triggers a submission.
        super.onClick(v);
        if (v.getId() == R.id.rating_submit_button) {
            submitRating();
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The bar's id selects which score to store; a bar with any other id is ignored.
        switch (ratingBar.getId()) {
            case R.id.rating_bar_1:
                score1 = rating;
                break;
            case R.id.rating_bar_2:
                score2 = rating;
                break;
            case R.id.rating_bar_3:
                score3 = rating;
                break;

        }
    }
}
