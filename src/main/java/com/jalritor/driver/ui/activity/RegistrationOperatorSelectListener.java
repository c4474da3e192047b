/*
 * Stores the operator picked from the registration screen's list dialog. The row index becomes
 * selectedOperatorIndex and the matching operator's full name is shown. Unlike the area picker,
 * picking the same row again still updates.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.jalritor.driver.ui.models.UploadDocumentsAPIModel;

class RegistrationOperatorSelectListener implements DialogInterface.OnClickListener {

    final RegistrationActivity activity;

    RegistrationOperatorSelectListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.selectedOperatorIndex = i;
        this.activity.binding.tvOperator.setText(((UploadDocumentsAPIModel.Operator) this.activity.uploadDocumentsModel.getOperatorList().get(i)).getFullName());
    }

}
