/*
 * Applies an operational area picked from the registration screen's list dialog; the clicked row
 * index also indexes the activity's operational area list.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.jalritor.driver.ui.models.UploadDocumentsAPIModel;

class RegistrationOperationalAreaListener implements DialogInterface.OnClickListener {

    final RegistrationActivity activity;

    RegistrationOperationalAreaListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Picking the current area again does nothing, so the chosen operator is kept and nothing
        // reloads.
        if (i != this.activity.selectedOperationalAreaIndex) {
            this.activity.selectedOperationalAreaIndex = i;
            this.activity.binding.tvOperationalArea.setText(((UploadDocumentsAPIModel.OperationalArea) this.activity.uploadDocumentsModel.getOperationalAreaList().get(i)).getCompanyName());
            // With location enabled, a new area resets the operator choice to -1, clears its text
            // and fetches document types for that area.
            if (this.activity.locationEnabled) {
                this.activity.selectedOperatorIndex = -1;
                this.activity.binding.tvOperator.setText("");
                this.activity.fetchDocumentTypesForArea();
            }
        }
    }

}
