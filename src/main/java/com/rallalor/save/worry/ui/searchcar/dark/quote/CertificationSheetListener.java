/*
 * Stores the certification requirement picked from an action sheet on the quote edit form, shows
 * its label and records it among modifiedParams under certificationRequirements.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet;

class CertificationSheetListener extends ActionSheet.OnContentSheetSelected {
    final DarkQuoteEditActivity form;

    CertificationSheetListener(DarkQuoteEditActivity activity) {
        form = activity;
    }

    @Override
    public void onClickContentSheet(View v, final int which) {
        form.defaultCertificationType = which;
        // The value of which starts at 1, so option 1 shows entry 0 of certificate_request.
        form.certificationText.setText(form.getResources().getStringArray(R.array.certificate_request)[form.defaultCertificationType - 1]);
        form.modifiedParams.put("certificationRequirements", form.defaultCertificationType);
    }
}
