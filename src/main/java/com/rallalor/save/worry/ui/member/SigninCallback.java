/*
 * Handles the sign-in response on the points screen. It shows the server message, then updates the
 * cached user, score label and sign-in button from the returned JSON. It reloads the score list
 * whether the request succeeds or fails.
 */
package com.rallalor.save.worry.ui.member;

import org.json.JSONObject;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SigninCallback extends RequestCallback {
    final IntegralActivity activity;

    SigninCallback(IntegralActivity activity, LoadingController loadingController) {
        super(loadingController);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.showToast(data.getMessage());

        JSONObject jObj = data.getJsonData();
        // Without a JSON body, the user and button are left unchanged; only the toast and the list
        // reload happen.
        if (jObj != null) {
            // optInt gives 0 when "score" is missing, and that value goes straight to setScore.
            int addScore = jObj.optInt("score");

            activity.user.setScore(addScore);
            activity.user.setSignin(true);
            activity.scoreText.setText(activity.user.getScore() + "");
            activity.signInButton.setEnabled(false);
            activity.signInButton.setText("已签到");
        }

        activity.loadScores(true);
    }

    @Override
    public void onFailure() {

        // The base failure handling runs first, and then the list is reloaded as on success.
        super.onFailure();
        activity.loadScores(true);
    }

}
