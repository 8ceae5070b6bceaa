/*
 * Shows the details of one remit record. The first EntityRemit in the response is stored on the
 * activity and then bound to its views.
 */
package com.rallalor.save.worry.ui.wallet;

import java.util.List;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PutInRecordInfoCallback extends RequestCallback {
	
	final ActivityPutInRecordInfo owner;
	
	PutInRecordInfoCallback(ActivityPutInRecordInfo owner, LoadingController dialog) {
		super(dialog);
		this.owner = owner;
	}

	@Override
	public void onCommit(ResponseData data) {
		List<EntityRemit> list = data.getList(EntityRemit.class);
		if (list.size() > 0) {
			// remit must be set before bindRemit runs, which reads it from the activity.
			owner.remit = list.get(0);
			owner.bindRemit();
		} else {
			// An empty list shows a fixed error toast and closes the screen.
			ToastUtil.showMessage("获取详情失败");
			owner.finish();
		}
	}
}
