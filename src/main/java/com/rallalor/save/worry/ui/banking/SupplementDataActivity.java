/*
 * Screen where the user adds extra material for an order, as picked photos, as a courier tracking
 * number for posting originals back, or both, then sends them through FinanceApi.uploadIdCard.
 * Picked paths collect in imagePaths, which is handed to the PhotoGridAdapter, and every later
 * change to that list is followed by notifyDataSetChanged. Photos come back under request codes
 * 1330 and 2437, and the courier number from ActivityInput under 257. Submitting needs the
 * agreement box ticked and at least one photo or a courier number. Paths and courier number are
 * written to the saved-state Bundle and read back on restore.
 */
package com.rallalor.save.worry.ui.banking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.BitmapUtils;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;
import com.sckiven.basenative.Info;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * 补传资料
 */
public class SupplementDataActivity extends ActivityHelper implements View.OnClickListener{

    /**
     * Created in initListeners; onRestoreState and the photo-result handler both call
     * notifyDataSetChanged on it.
     */
    private PhotoGridAdapter adapter;

    /**
     * The three extras are optional; when uploadData is empty, the earlier-upload text, date and
     * colours keep their layout defaults.
     */
    @InjectExtra(value = "uploadData", optional = true)
    protected String uploadData;
    @InjectExtra(value = "uploadUpDate", optional = true)
    protected String uploadDate;
    /**
     * Sent with the upload and put on the intent for the uploaded-material screen.
     */
    @InjectExtra(value = "orderId", optional = true)
    protected int orderId;

    @InjectView(R.id.upload_status)
    private TextView statusView;
    @InjectView(R.id.upload_date)
    private TextView uploadDateView;
    @InjectView(R.id.upload_data_list)
    private TextView uploadDataView;

    @InjectView(R.id.photo_list)
    private GridView pictureGrid;
    @InjectView(R.id.express_name)
    private TextView expressNumberView;
    @InjectView(R.id.policy_express_layout)
    private LinearLayout expressLayout;
    @InjectView(R.id.check)
    private CheckBox agreeCheckBox;
    @InjectView(R.id.policy_tv)
    private TextView agreementView;

    @InjectView(R.id.submit_layout)
    private RelativeLayout submitLayout;
    /**
     * Passed to CommitCallback with submitLayout for each submit.
     */
    private LoadingController loadingDialog;
    /**
     * Null until ActivityInput returns a number or saved state restores one.
     */
    private String expressNumber;

    /**
     * Filled in place with addAll rather than reassigned, so the adapter built from it keeps
     * seeing the same list.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        // These keys must match the ones read in onRestoreState.
        outState.putStringArrayList("paths", imagePaths);
        outState.putString("mExpressNumber", expressNumber);
    }

    @Override
    public void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);

        if (outState != null) {
            expressNumber = outState.getString("mExpressNumber");

            // Appends to the existing list instead of replacing it, so the adapter's list stays in
            // step.
            imagePaths.addAll(outState.getStringArrayList("paths"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void readArguments(Bundle data) {
        super.readArguments(data);

        if (!ToastUtil.canProceed(activity)) {
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // All four views route to this class's onClick, which dispatches on the view id.
        submitLayout.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        expressLayout.setOnClickListener(this);
        expressNumberView.setOnClickListener(this);

        // The right button uses this class as its listener; the header_right case in onClick opens
        // ActivityBankScanIdCard for the order.
        header.setRightButton("查看已上传", null, this);
        header.getLeftButton().setOnClickListener(new ExpressCheckClickListener(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        loadingDialog = new LoadingController(activity);
        // Only when an earlier upload is described are its text and date shown, with those views
        // recoloured to minor_text.
        if (!StringUtils2.isEmpty(uploadData)) {
            uploadDataView.setText(uploadData);
            uploadDataView.setTextColor(getColor2(R.color.minor_text));
            statusView.setTextColor(getColor2(R.color.minor_text));
            uploadDateView.setText(uploadDate);
        }

        adapter = new PhotoGridAdapter(activity, imagePaths, 9);
        adapter.setGridView(pictureGrid);
        pictureGrid.setAdapter(adapter);
        header.setTitle("补传资料");
    }

    @Override
    protected void prepare() {
        super.prepare();

        setContentLayout(R.layout.activity_supplement_data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit_layout:
                submit();
                break;
            case R.id.header_right:
                if (!ToastUtil.canProceed(activity)) {
                    break;
                }
                ActivityBankScanIdCard startSubmitActivity = new ActivityBankScanIdCard();
                startSubmitActivity.getIntent().putExtra("oderId", orderId);
                startSubmitActivity.startActivity(activity);
                break;

            case R.id.policy_express_layout:
                // Tapping anywhere in the agreement row toggles the box, so the user need not hit
                // the small checkbox itself.
                if (agreeCheckBox.isChecked()) {
                    agreeCheckBox.setChecked(false);
                } else {
                    agreeCheckBox.setChecked(true);
                }
                break;

            case R.id.policy_tv:
                Intent webActivityIntent = new Intent(activity, WebViewActivity.class);
                webActivityIntent.putExtra("title", "金融服务协议");
                webActivityIntent.putExtra("url", Info.getInstance().getDeal(11));
                activity.startActivity(webActivityIntent);
                break;
            case R.id.express_name:
                // ActivityInput takes up to 40 characters matching letters and digits only, starts
                // filled with the current number, and replies with request code 257 under the key
                // INPUTINFO.
                Intent intent = new Intent(activity, ActivityInput.class);
                intent.putExtra("INPUT_TITLE", "物流快递单号");
                intent.putExtra("INPUT_LENGTH", 40);
                intent.putExtra("INPUT_TYPE", 0);
                intent.putExtra("INPUT_HINT", "请输入物流快递单号");
                intent.putExtra("INPUT_RULE", "^[A-Za-z0-9]+$");
                intent.putExtra("INPUT_TEXT", expressNumber);
                intent.putExtra("INPUT_TOAST", "请输入正确的快递单号");
                activity.startActivityForResult(intent, 257);
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Checks run in order: agreement first, then content, then canProceed. Zero photos with
        // the number "SF123" passes the content check, and so does one photo with no number.
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show("请仔细阅读申请协议");
            return;
        }
        if (imagePaths.size() < 1 && StringUtils2.isEmpty(expressNumber)) {
            ToastUtil.show("请上传相关资料或填写寄回原件的快递单号");
            return;
        }
        if (!ToastUtil.canProceed(activity)) {
            return;
        }
        FinanceApi.uploadIdCard(orderId, imagePaths, expressNumber, new CommitCallback(this, submitLayout, loadingDialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // photo pick results
            case 1330:
            case 2437:
                // Both photo request codes share this path; PhotoHelper turns either result into a
                // list of file paths.
                List<String> result = PhotoHelper.getPickedPaths(requestCode, resultCode, data);
                for (int i = 0; i < result.size(); i++) {
                    BitmapUtils.loadSampledBitmap(result.get(i), 640, 480);
                }
                // New paths already in imagePaths are dropped before adding. With imagePaths [a,
                // b] and a pick of [b, c], the intersection is [b], so only c is added, giving [a,
                // b, c], and the duplicate toast is shown.
                if (!result.isEmpty()) {
                    List<String> intersection = new ArrayList<String>();
                    for (String newPath : result) {
                        if (imagePaths.contains(newPath)) {
                            intersection.add(newPath);
                        }
                    }

                    if (intersection.isEmpty()) {
                        imagePaths.addAll(result);
                        adapter.notifyDataSetChanged();
                    } else {
                        // If every pick was a duplicate, nothing is added, yet the toast still
                        // appears.
                        result.removeAll(intersection);
                        if (!result.isEmpty()) {
                            imagePaths.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtil.show(R.string.information_same);
                    }
                }
                break;
            case 257:
                // A cancelled input leaves the stored number alone; the label is only rewritten
                // for a non-empty number.
                if (resultCode == Activity.RESULT_OK) {
                    expressNumber = data.getStringExtra("INPUTINFO");
                    if (!StringUtils2.isEmpty(expressNumber)) {
                        expressNumberView.setText(expressNumber);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false whether or not it finishes, and finish happens only when canProceed
        // allows it, as with the header's left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ToastUtil.canProceed(activity)) {
                return false;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
