/*
 * Click handler for the registration screen that delegates to onBackPressed, like the system back
 * key.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class RegistrationBackClickListener implements View.OnClickListener {
    final RegistrationActivity activity;

    RegistrationBackClickListener(RegistrationActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
