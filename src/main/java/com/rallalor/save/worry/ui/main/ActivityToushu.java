/*
 * Complaint form: four check-box types, free text, and attached photos, sent with
 * CarWebApi.reportUser. The photo grid and its adapter share photoPaths; photos picked in
 * onActivityResult are added to it without duplicates. The header's right button starts the phone
 * report, and the submit button builds a comma-joined type string from the checked boxes and the
 * text.
 */
package com.rallalor.save.worry.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_toushu)
public class ActivityToushu extends UmenAnalyticsActivity implements View.OnClickListener{

    @InjectFragment(R.id.common_header)
    private SimpleHeader header;

    @InjectView(R.id.type_one_layout)
    private View typeOneLayout;
    @InjectView(R.id.type_two_layout)
    private View typeTwoLayout;
    @InjectView(R.id.type_three_layout)
    private View typeThreeLayout;
    @InjectView(R.id.type_four_layout)
    private View typeFourLayout;
    @InjectView(R.id.type_one_checked)
    private CheckBox typeOneCheck;
    @InjectView(R.id.type_two_checked)
    private CheckBox typeTwoCheck;
    @InjectView(R.id.type_three_checked)
    private CheckBox typeThreeCheck;
    @InjectView(R.id.type_four_checked)
    private CheckBox typeFourCheck;

    @InjectView(R.id.other_input)
    private EditText otherInput;

    @InjectView(R.id.photoAdd)
    private GridView photoGrid;

    /**
     * Passed to the submit callback along with the submit button, so the callback can update them.
     */
    private LoadingController progressDialog;
    @InjectView(R.id.common_btn_red)
    private TextView submitView;

    /**
     * Owned by this activity and shared with photoAdapter, so any change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> photoPaths;
    private PhotoGridAdapter photoAdapter;

    @Override
    protected void initListeners() {
        super.initListeners();

        // Must run before the submit button can be tapped, because submitReport passes
        // progressDialog to the callback.
        progressDialog = new LoadingController(mContext);
        header.setTitle("我要投诉");
        header.setRightButton("电话举报", null, new ToushuCallClickListener(this));
        photoPaths = new ArrayList<String>();
        photoAdapter = new PhotoGridAdapter(this, photoPaths);
        photoGrid.setAdapter(photoAdapter);
        // The adapter is also given the grid view after binding.
        photoAdapter.setGridView(photoGrid);
    }

    @Override
    protected void initData() {
        super.initData();

        // Tapping anywhere on a type row flips its check box, not only the box itself.
        typeOneLayout.setOnClickListener(this);
        typeTwoLayout.setOnClickListener(this);
        typeThreeLayout.setOnClickListener(this);
        typeFourLayout.setOnClickListener(this);

        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.type_one_layout:
                typeOneCheck.setChecked(!typeOneCheck.isChecked());
                break;
            case R.id.type_two_layout:
                typeTwoCheck.setChecked(!typeTwoCheck.isChecked());
                break;
            case R.id.type_three_layout:
                typeThreeCheck.setChecked(!typeThreeCheck.isChecked());
                break;
            case R.id.type_four_layout:
                typeFourCheck.setChecked(!typeFourCheck.isChecked());
                break;
            case R.id.common_btn_red:
                // 提交
                submitReport();
                break;
        }
    }

    /**
     * Nothing is sent when there is no network. The user must check a type or enter other text,
     * otherwise only a toast is shown.
     */
    private void submitReport() {

        if (!ToastUtil.checkNetwork(mContext))
            return;

        // Text counts only when ViewUtils2.isEmpty says the field is not empty.
        if (typeOneCheck.isChecked() || typeTwoCheck.isChecked() || typeThreeCheck.isChecked()
                || typeFourCheck.isChecked() || !ViewUtils2.isEmpty(otherInput)) {

            try {

                // Builds a comma-separated list in a fixed order: types one to four, then the
                // trimmed other text.
                String complainTypeStr = "";
                if (typeOneCheck.isChecked()) {
                    complainTypeStr = getString(R.string.toushu_title1);
                }

                if (typeTwoCheck.isChecked()) {
                    // A comma is added only after a value that is already there. For example,
                    // types two and four give "title2,title4", with no leading comma.
                    if (complainTypeStr.length() > 0)
                        complainTypeStr += ",";
                    complainTypeStr += getString(R.string.toushu_title2);
                }

                if (typeThreeCheck.isChecked()) {
                    if (complainTypeStr.length() > 0)
                        complainTypeStr += ",";
                    complainTypeStr += getString(R.string.toushu_title3);
                }

                if (typeFourCheck.isChecked()) {
                    if (complainTypeStr.length() > 0)
                        complainTypeStr += ",";
                    complainTypeStr += getString(R.string.toushu_title4);
                }

                if (!ViewUtils2.isEmpty(otherInput)) {
                    if (complainTypeStr.length() > 0)
                        complainTypeStr += ",";
                    complainTypeStr += ViewUtils2.getTrimmedText(otherInput);
                }
                // The target user argument is an empty string. The photo paths are passed as they
                // are, and reading them can throw FileNotFoundException.
                CarWebApi.reportUser("", complainTypeStr, photoPaths, new
                        ToushuCommitCallback(this, submitView, progressDialog));
            } catch (FileNotFoundException e) {
                // A photo that cannot be read stops the submit; it is logged and a toast is shown.
                Logger.logException(e);
                ToastUtil.show("图片读取错误");
            }
        } else {
            ToastUtil.show("请选择举报类型或填写其他类型");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the two photo request codes are handled, and PhotoHelper turns the result into file
        // paths.
        if (requestCode == 1330
                || requestCode == 2437) {

            List<String> photos = PhotoHelper.getPickedPaths(requestCode, resultCode, data);
            if (!photos.isEmpty()) {

                // Collects the picked paths that are already attached.
                List<String> has = new ArrayList<String>();
                for (String photo : photos) {
                    if (photoPaths.contains(photo)) {
                        has.add(photo);
                    }
                }

                // With no duplicates, every picked photo is added.
                if (has.isEmpty()) {
                    photoPaths.addAll(photos);
                    photoAdapter.notifyDataSetChanged();
                } else {
                    // Duplicates are dropped and the rest are added. For example, picking A and B
                    // when A is already there adds only B and shows the duplicate prompt.
                    photos.removeAll(has);
                    if (!photos.isEmpty()) {
                        photoPaths.addAll(photos);
                        photoAdapter.notifyDataSetChanged();
                    }

                    ToastUtil.show(R.string.plz_image_cf_prompt);
                }
            }
        }
    }

}
