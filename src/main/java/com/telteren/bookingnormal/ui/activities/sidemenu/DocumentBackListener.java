/*
 * Sends a click on the document screen's back control to the activity's onBackPressed, so it acts
 * like the system back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class DocumentBackListener implements View.OnClickListener {

    private final ViewEditDocumentUploadActivity activity;

    DocumentBackListener(ViewEditDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
