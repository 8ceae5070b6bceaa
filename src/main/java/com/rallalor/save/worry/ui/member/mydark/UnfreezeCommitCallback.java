/*
 * After a successful seller unfreeze request, shows a success toast and disables the detail page's
 * delivery button, reached through the password callback and click listener. The button stays
 * disabled until the page is rebound.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class UnfreezeCommitCallback extends RequestCallback {
    final UnfreezePasswordCallback parent;

    UnfreezeCommitCallback(UnfreezePasswordCallback parent, LoadingController controller) {
        super(controller);
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showToast("您的申请提交成功");
        this.parent.parent.activity.deliveredButton.setEnabled(false);
    }
}
