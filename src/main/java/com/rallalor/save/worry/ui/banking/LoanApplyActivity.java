/*
 * Collects what a loan application needs and submits it. The product id, payment amounts and
 * update date arrive as optional intent extras, and the premium list arrives as JSON under
 * STUTS_KEY and is parsed with Gson. The user adds photos through a grid and must tick an
 * agreement box; submitting checks both, then hands everything to FinanceApi.addFinanceOrder with
 * a LoanSubmitCallback. Picked photo paths come back through onActivityResult, are filtered
 * against those already held, and are saved and restored under the paths key.
 */
package com.rallalor.save.worry.ui.banking;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.BitmapUtils;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class LoanApplyActivity extends ActivityHelper implements View.OnClickListener {
  @InjectExtra(optional = true, value = "updateDate") protected String updateDate;

  /**
   * Filled in initListeners from the STUTS_KEY JSON extra and passed unchanged with the order.
   */
  private List<EntityPremiumsToService> premiums;

  @InjectExtra(optional = true, value = "productId") protected int productId;

  @InjectExtra(optional = true, value = "cyclePayment") protected int cyclePayment;

  @InjectExtra(optional = true, value = "oncePayment") protected int oncePayment;

  private LoadingController progressHelper;

  @InjectView(R.id.photo_grid) private GridView gridView;

  @InjectView(R.id.agreement_layout) private LinearLayout agreementLayout;
  @InjectView(R.id.agreementCheck) private CheckBox agreeCheckBox;
  @InjectView(R.id.agreement_name) private TextView agreementText;
  @InjectView(R.id.submit_action) private RelativeLayout submitButton;

  private PhotoGridAdapter imageAdapter;
  /**
   * Paths of the picked photos in display order; the grid adapter is given this list and notified
   * after each change to it.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();

  @Override public void onSaveState(Bundle outState) {
    super.onSaveState(outState);
    outState.putStringArrayList("paths", imagePaths);
  }

  @Override public void onRestoreState(Bundle savedState) {
    super.onRestoreState(savedState);
    if (savedState != null) {
      // Relies on the bundle holding a list under paths, as onSaveState writes; restored entries
      // are appended to what the list already holds.
      imagePaths.addAll(savedState.getStringArrayList("paths"));
      imageAdapter.notifyDataSetChanged();
    }
  }

  @Override protected void readArguments(Bundle savedState) {
    super.readArguments(savedState);
    if (!ToastUtil.isActive(activity)) {
    }
  }

  @Override protected void prepare() {
    super.prepare();
    setContentLayout(R.layout.activity_financial_apply);
  }

  @Override protected void initViews() {
    super.initViews();
    header.setRightButton("示例", null, this);
    submitButton.setOnClickListener(this);
    agreementLayout.setOnClickListener(this);
    agreementText.setOnClickListener(this);
    header.getLeftButton().setOnClickListener(new ImageUploadClickListener(this));
  }

  @Override protected void initListeners() {
    super.initListeners();
    header.setTitle("确认申请");
    // The TypeToken subclass carries the full generic list type, so Gson builds
    // EntityPremiumsToService elements instead of untyped maps.
    premiums = new Gson().fromJson(activity.getIntent().getStringExtra("STUTS_KEY"), new PremiumListTypeToken(this).getType());

    progressHelper = new LoadingController(activity);
    imageAdapter = new PhotoGridAdapter(activity, imagePaths, 9);
    imageAdapter.setGridView(gridView);
    gridView.setAdapter(imageAdapter);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    // One handler serves the agreement text, submit button, header right button and agreement row;
    // super.onClick runs first.
    switch (v.getId()) {
      case R.id.agreement_name:
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "金融服务协议");
        intent.putExtra("url", FinanceApi.appKey);
        activity.startActivity(intent);
        break;
      case R.id.submit_action:
        // Checks run in order: at least one photo, then the ticked agreement, then
        // ToastUtil.isActive; the first two show a toast and stop when they fail.
        if (imagePaths.size() < 1) {
          ToastUtil.showToast("请上传身份证等相关图片");
          return;
        }
        if (!agreeCheckBox.isChecked()) {
          ToastUtil.showToast("请阅读并同意申请协议");
          return;
        }
        if (ToastUtil.isActive(activity)) {
          submitApplication();
        }
        break;
      case R.id.header_right:
        if (ToastUtil.isActive(activity)) {
          new AgreementActivity().startActivity(activity);
        }
        break;
      case R.id.agreement_layout:
        // A tap anywhere on the agreement row flips the checkbox.
        if (agreeCheckBox.isChecked()) {
          agreeCheckBox.setChecked(false);
        } else {
          agreeCheckBox.setChecked(true);
        }
        break;
    }
  }

  private void submitApplication() {
    try {
      // addFinanceOrder can throw FileNotFoundException, which is logged and turned into a message
      // asking the user to check the chosen photos.
      FinanceApi.addFinanceOrder(productId, premiums, cyclePayment, oncePayment, imagePaths, updateDate, new LoanSubmitCallback(this, submitButton, progressHelper));
    } catch (FileNotFoundException e) {
      Logger.logException(e);
      ToastUtil.showMessage(activity, "请确保申请贷款照片选择正确");
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only these two request codes are treated as photo picks; other results get only the
    // superclass handling above.
    if (requestCode == 1330 || requestCode == 2437) {
      List<String> newPhotos = PhotoHelper.getPickedPaths(requestCode, resultCode, data);
      for (int i = 0; i < newPhotos.size(); i++) {
        BitmapUtils.loadSampledBitmap(newPhotos.get(i), 640, 480);
      }
      if (!newPhotos.isEmpty()) {
        // Paths that were already picked before are not added twice
        List<String> removePaths = new ArrayList<>();
        for (String path : newPhotos) {
          if (imagePaths.contains(path)) {
            removePaths.add(path);
          }
        }
        // Example: with imagePaths [a, b] and picks [b, c], b is collected here, c alone is
        // appended to give [a, b, c], and the warning toast is shown.
        if (removePaths.isEmpty()) {
          imagePaths.addAll(newPhotos);
          imageAdapter.notifyDataSetChanged();
        } else {
          newPhotos.removeAll(removePaths);
          if (!newPhotos.isEmpty()) {
            imagePaths.addAll(newPhotos);
            imageAdapter.notifyDataSetChanged();
          }
          // Shown whenever at least one picked path was dropped, even if others were added.
          ToastUtil.showToast(R.string.photo_max_warn);
        }
      }
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key closes the screen only when ToastUtil.isActive is true; returning false leaves
    // the event unconsumed here.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (ToastUtil.isActive(activity)) {
        finish();
      }
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

}
