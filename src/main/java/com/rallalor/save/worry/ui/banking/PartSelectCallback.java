/*
 * Receives the fee result requested by AccessoryPartClickListener. On success it stores the parsed
 * EntityPremiumsFromService as the activity's pendingPremium and shows it; on success or failure
 * it clears the listener's submitting flag so option taps are accepted again.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PartSelectCallback extends RequestCallback {
    final AccessoryPartClickListener listener;

    PartSelectCallback(AccessoryPartClickListener listener, View promptButton, LoadingController loadingController) {
        super(promptButton, loadingController);
        this.listener = listener;
    }
    @Override
    public void onCommit(ResponseData response) {
      listener.activity.pendingPremium = response.getData(EntityPremiumsFromService.class);
      listener.activity.showPremium(listener.activity.pendingPremium);
      listener.submitting = false;
    }

    @Override
    public void onFailure() {
      super.onFailure();
      listener.submitting = false;
    }
  }
