/*
 * Toolbar navigation handler for the basic-details registration screen; a tap acts exactly like
 * the system back button by calling onBackPressed.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class BasicDetailsBackClickListener implements View.OnClickListener {

    final RegistrationBasicDetailsActivity activity;

    BasicDetailsBackClickListener(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
