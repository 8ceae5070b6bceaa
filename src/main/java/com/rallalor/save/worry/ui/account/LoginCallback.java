/*
 * Handles a successful login. It shows a success toast, builds a UserSession from the submitted
 * credentials and the UserBo parsed from the response, and saves it through the activity's
 * AppContext. If the trimmed password fails isValidPassword, a confirm dialog offers the
 * change-password screen (ChangePasswordListener) or skipping (SkipChangeListener). Otherwise
 * navigateAfterLogin runs at once.
 */
package com.rallalor.save.worry.ui.account;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.entity.UserSession;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.member.info.MemberInfoActivity;
import com.rallalor.save.worry.widget.LoadingController;

class LoginCallback extends RequestCallback {

    final LoginActivity activity;
    final String username;
    final String password;
    /**
     * Comes from LoginActivity's navigateToInfo and is passed on as navigateAfterLogin's isFirst.
     * It is true only for the automatic login after registration.
     */
    final boolean rememberPassword;

    LoginCallback(LoginActivity activity, View button, LoadingController loadingDialog,
                  String username, String password, boolean rememberPassword) {
        super(button, loadingDialog);
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.rememberPassword = rememberPassword;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showToast(R.string.login_succeed);

        // 获取响应数据
        UserBo bo = response.getData(UserBo.class);

        // 保存到登录信息
        UserSession session = new UserSession(username, password, bo);
        activity.appContext.saveSession(session);

        // 弹窗提示修改密码
        if(!StringUtils2.isValidPassword(password.trim())) {
            ToastUtil.showConfirmDialog(activity, "确定", "取消",
                    "您的密码过于简单，是否需要去修改密码",
                    new ChangePasswordListener(this), new SkipChangeListener(this));
        }
        else {
            // 登录后跳转
            navigateAfterLogin(rememberPassword);
        }
    }

    /**
     * 登录后跳转
     */
    final void navigateAfterLogin(boolean isFirst) {
        // 跳转到个人资料
        if(isFirst) {
            // When isFirst is true, the member info screen opens with an isFirst extra. In every
            // case the result code 1223 is set and the login screen finishes.
            Intent intent = new Intent(activity.mContext, MemberInfoActivity.class);
            intent.putExtra("isFirst", true);
            activity.startActivity(intent);
        }

        // 关闭活动窗口
        activity.setResult(1223);
        activity.finish();
    }
}
