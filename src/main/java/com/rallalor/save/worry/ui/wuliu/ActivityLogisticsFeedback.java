/*
 * Feedback screen with a text box and a submit button. initListeners sets the title and creates
 * the loading controller before attaching FeedbackClickListener, which receives this activity. The
 * edit text, the submit view and the controller are package-private, so same-package code holding
 * the activity can reach them.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_logistics_feedback)
public class ActivityLogisticsFeedback extends UmenAnalyticsActivity {

    @InjectFragment(R.id.header)
    private SimpleHeader header;

    @InjectView(R.id.content_edittext)
    EditText contentEditText;

    @InjectView(R.id.submit_button)
    TextView submitText;
    LoadingController loadingDialog;

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("反馈信息");
        loadingDialog = new LoadingController(mContext);
        submitText.setOnClickListener(new FeedbackClickListener(this));

    }


}
