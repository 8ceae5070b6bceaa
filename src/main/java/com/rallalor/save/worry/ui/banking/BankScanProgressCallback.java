/*
 * Parses a response's data as EntityBankScanProgress, stores it in the owner's progressData field
 * and asks the owner to bind it.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

class BankScanProgressCallback extends RequestCallback {

	final ActivityBankScanProgress owner;

	BankScanProgressCallback(ActivityBankScanProgress owner,
			ActivityHelper helper, LoadingController lc) {
		super(helper, lc);
		this.owner = owner;
	}

	@Override
	public void onCommit(ResponseData response) {
		owner.progressData = response
				.getData(EntityBankScanProgress.class);
		// A null parse still overwrites progressData with null but skips bindData, so bindData is
		// only reached with data present.
		if (owner.progressData != null) {
			owner.bindData();
		}
	}

}
