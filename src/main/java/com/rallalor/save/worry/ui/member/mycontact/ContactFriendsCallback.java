package com.rallalor.save.worry.ui.member.mycontact;

import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer of uploadMyContacts.json: the app users among the uploaded numbers (their accounts are
 * their phone numbers), which become the "已入住" rows.
 */
class ContactFriendsCallback extends RequestCallback {
    final ActivityMyContact activity;

    ContactFriendsCallback(ActivityMyContact activity, LoadingController loadingController) {
        super(loadingController);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        Map<String, String> userHeads = new HashMap<String, String>();
        for (UserBo user : data.getList(UserBo.class)) {
            userHeads.put(ActivityMyContact.normalizePhone(user.getUserAccount()), user.getUserHead());
        }
        activity.markJoined(userHeads);
    }
}
