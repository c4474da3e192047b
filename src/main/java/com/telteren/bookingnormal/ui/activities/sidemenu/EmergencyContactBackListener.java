/*
 * Toolbar navigation handler for the emergency contact screen that routes the tap through the
 * activity's Back handling.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class EmergencyContactBackListener implements View.OnClickListener {
    final EmergencyContactActivity activity;

    EmergencyContactBackListener(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
