/*
 * Forwards a click on its view to the document upload activity's back handling, matching the
 * system back button.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class DocumentUploadBackClickListener implements View.OnClickListener {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadBackClickListener(RegistrationDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
