/*
 * Handles a successful price-change reply. It parses the data as ModifyBlindSearchcar and,
 * depending on isMatchSuccess, shows one of two two-button dialogs. On a match, the listeners are
 * MatchDialogCloseListener and ContactSellerClickListener, which receives the parsed reply for its
 * phone number. Otherwise the listeners are LowerStandardClickListener and NotMatchCloseListener,
 * and a success toast follows. Every listener holds this callback to reach the screen.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ModifyPriceCallback extends RequestCallback {

    final ActivityHDarkAlterSearchPrice activity;
    ModifyPriceCallback(final ActivityHDarkAlterSearchPrice activity, final LoadingController dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData e) {
        ActivityHDarkAlterSearchPrice.ModifyBlindSearchcar modifyBlindSearchcar =
                e.getData(ActivityHDarkAlterSearchPrice.ModifyBlindSearchcar.class);
        // In both branches, the two listeners are passed in the same order as the two button
        // labels before them.
        if (modifyBlindSearchcar.isMatchSuccess) {
            ToastUtil.showTwoButtonDialog(activity.activity, "查看详情", "联系竞价人",
                    "恭喜你竞价已匹配成功，请联系竞价人", new MatchDialogCloseListener(this), new ContactSellerClickListener(this, modifyBlindSearchcar));
        } else {
            ToastUtil.showTwoButtonDialog(activity.activity, "降低标准", "我知道了",
                    "调价成功，但竞价寻车尚未匹配成功你可以继续降低标准或等待竞价人提升竞价",
                    new LowerStandardClickListener(this), new NotMatchCloseListener(this));
            ToastUtil.showToast(activity.activity, "调整价格成功");
        }
    }
}
