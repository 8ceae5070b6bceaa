/*
 * Handles the earnest-money reply by storing the amount as both the current deposit and the
 * minimum deposit. It shows the amount in yuan and rechecks the submit button.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import org.json.JSONObject;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class EarnestMoneyCommitCallBack extends RequestCallback {
    private final SearchCarPriceActivity owner;

    EarnestMoneyCommitCallBack(SearchCarPriceActivity searchActivity, LoadingController loadingController) {
        super(loadingController);
        this.owner = searchActivity;
    }

    @Override
    public void onCommit(ResponseData jsonData) {
        JSONObject obj = jsonData.getJsonObject();
        // optInt gives 0 when "earnestMoney" is missing or not a number, so the deposit then shows
        // "0元".
        owner.depositAmount = obj.optInt("earnestMoney");
        owner.minDeposit = owner.depositAmount;
        owner.depositText.setText(owner.depositAmount + "元");
        owner.refreshSubmitButton();
    }
}
