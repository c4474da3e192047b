/*
 * View click handler for the extra fields screen that delegates to onBackPressed, matching the
 * system back behaviour.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class ExtraFieldsBackClickListener implements View.OnClickListener {
    final RegistrationExtraFieldsActivity activity;

    ExtraFieldsBackClickListener(RegistrationExtraFieldsActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
