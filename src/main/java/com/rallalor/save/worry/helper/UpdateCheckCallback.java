/*
 * Response handler for a version check. If the first entry of the response list says an update is
 * needed, that entry is stored in AppContext and UpdateDialogActivity is opened with the returned
 * key. Otherwise a toast is shown only when showToast is true.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.content.Intent;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.views.UpdateDialogActivity;
import com.rallalor.save.worry.ui.views.UpdateDialogActivity.UpdateInfo;

import java.util.List;

/**
 * 版本更新监听器
 */
final class UpdateCheckCallback extends RequestCallback {

	final Context context;
    /**
     * true:如果没有新版本，则toast提示
     * false:如果没有新版本，不提示
     */
	final boolean showToast;
	UpdateCheckCallback(Context context, boolean showToast){
		this.context = context;
		this.showToast = showToast;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		List<UpdateInfo> list = response.getList(UpdateInfo.class);
		// Only the first entry is consulted. An empty list counts as "no update", and an empty
		// list together with showToast produces the up-to-date toast.
		if (list.size() > 0 && list.get(0).shouldUpdate()) {
			Intent intent = new Intent(context, UpdateDialogActivity.class);
			// The entry itself is not put into the intent; it is kept in AppContext, and only the
			// string key is passed under "STUTS_KEY" for the dialog to look it up.
			String key = AppContext.getInstance().putStack(list.get(0));
			intent.putExtra("STUTS_KEY", key);
			context.startActivity(intent);
		}else if(showToast){
			ToastUtil.showMessage(context, "当前已是最新版本");
		}
	}
	
    @Override
    public void onFailure() {
        super.onFailure();
        if(showToast){
        	com.rallalor.save.worry.helper.ToastUtil.showToast("未检测到跟新");
        }
    }
    
    /**
     * Returns false regardless of the showToast field; the toasts in this class depend on that
     * field alone.
     */
    @Override
    public boolean isShowToast(){
		return false;
    }
}
