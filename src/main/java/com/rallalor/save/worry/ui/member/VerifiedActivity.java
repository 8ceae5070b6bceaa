/*
 * Verification screen that receives a UserBo through the "user" intent extra. It shows the user's
 * name and an icon that depends on whether the user has been checked. onCreate calls initView
 * after super.onCreate, so the injected header, views and extra are used only after the superclass
 * setup has run.
 */
package com.rallalor.save.worry.ui.member;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_myauth)
public class VerifiedActivity extends UmenAnalyticsActivity {

  @InjectFragment(R.id.header)
  private SimpleHeader header;
  @InjectExtra("user")
  private UserBo user;

  @InjectView(R.id.auth_layout)
  private LinearLayout authLayout;
  @InjectView(R.id.iv_step_one_select)
  private ImageView stepOneIcon;
  @InjectView(R.id.iv_step_two_select)
  private ImageView stepTwoIcon;
  @InjectView(R.id.iv_step_thr_select)
  private ImageView stepThreeIcon;
  @InjectView(R.id.iv_check_user)
  private ImageView checkedIcon;
  @InjectView(R.id.iv_authmem_icon)
  private ImageView avatar;
  @InjectView(R.id.tv_authmem_name)
  private TextView nameText;
  @InjectView(R.id.tv_step_name)
  private TextView stepText;
  @InjectView(R.id.webview)
  private WebView webView;
  
  /**
   * Created only when a user extra is present.
   */
  private LoadingController loadingDialog;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    
  }

  @SuppressWarnings("deprecation")
  private void initView() {
    header.setTitle(R.string.str_my_auth);
    // With no user extra, only the header title is set: no name, no icon, no loading controller,
    // and loadData is not called.
    if (user != null) {
      nameText.setText(user.getUserName());
      // A checked user gets ic_verified1, and any other user gets ic_verified2.
      // Resources.getDrawable(int) is deprecated, which is why the method suppresses the warning.
      checkedIcon.setImageDrawable(mContext.getResources().getDrawable(user.hasChecked() ? R.drawable.ic_verified1 : R.drawable.ic_verified2));
      loadingDialog = new LoadingController(mContext);
      loadData();
    }
  }

  private void loadData() {
  }
}
