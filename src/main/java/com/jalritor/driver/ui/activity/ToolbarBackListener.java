/*
 * Sends a toolbar navigation tap to the activity's onBackPressed, so it shows the same
 * leave-confirmation dialog as the Back key.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {
    final VehicleDocumentRegistrationActivity activity;

    ToolbarBackListener(VehicleDocumentRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
