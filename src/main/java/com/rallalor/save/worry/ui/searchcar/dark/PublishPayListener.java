/*
 * Receives the wallet payment result for one publish attempt and, on success, sends every form
 * field of SearchCarPriceActivity plus the paid order number to
 * BlindSearchcarApi.publishBlindSearchcar. The reply goes to PublishCommitCallback, which gets the
 * submit button and the activity's loading controller.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.ui.views.ScrollController;
import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;

class PublishPayListener implements PayResultListener {
    final SearchCarPriceActivity owner;

    PublishPayListener(SearchCarPriceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPayResult(PayStatus status, String msg, String orderNo) {
        // Re-enables the submit button that submitPublish disabled before the password dialog,
        // whatever the status, so the form stays usable after a failed payment.
        owner.submitButton.setClickable(true);
        // Only SUCCESS publishes; every other status just returns after the button is re-enabled.
        switch (status) {
            case SUCCESS:
                ScrollController priceInfo= owner.hangQiView.buildPriceInfo();
                // A hand-typed brand (isInput) sends kind 2, zeros for the three price-info values
                // and the model from customCarInput; a preset brand sends kind 1, hangQiView's
                // values and the category name. An empty remark sends its hint text instead.
                // Address and unitCity go only when cityToggle is checked, which also turns the
                // later flag from 3 to 1; hasExtraAddMoney maps to 2, else 1.
                BlindSearchcarApi.publishBlindSearchcar(owner.carBrand.isInput() ? 2 : 1,
                        owner.carBrand.isInput() ? 0 : priceInfo.getProgress(),
                        owner.carBrand.isInput() ? 0.0F : priceInfo.getSignedScrollFactor(),
                        owner.carBrand.isInput() ? 0 : priceInfo.getSignedOffset(),
                        owner.carBrand.getBardName(), owner.carSeries.getSeriesName(),
                        owner.carBrand.isInput() ? ViewUtils2.getTrimmedText(owner.customCarInput) : owner.carCategory.getCategoryName()
                        , owner.expectedPrice, owner.innerColor.getColorName(),
                        owner.outsideColor.getColorName(), ViewUtils2.getTrimmedText(owner.licensePlaceText), owner.city.getPathId(),
                        owner.cityToggle.isChecked() ? ViewUtils2.getTrimmedText(owner.addressText) : null,
                                owner.cityToggle.isChecked() ? owner.unitCity.getCityPathUnId() : null,
                        owner.quoteDays, owner.firstOptionIndex, owner.secondOptionIndex, owner.thirdOptionIndex,
                        owner.validityIndex, owner.fourthOptionIndex, ViewUtils2.isEmpty(owner.remarkInput) ? owner.remarkInput.getHint().toString() : ViewUtils2.getTrimmedText(owner.remarkInput),
                        ViewUtils2.getTrimmedText(owner.deadlineText), owner.validHours, orderNo, owner.carFactory.getFactoryName(),
                        owner.cityToggle.isChecked() ? 1 : 3, owner.withinDays, owner.depositAmount, owner.wapDistance,
                        owner.hasExtraAddMoney ? 2 : 1,
                        new PublishCommitCallback(this, owner.submitButton, owner.progressDialog));
                break;
        }
    }
}
