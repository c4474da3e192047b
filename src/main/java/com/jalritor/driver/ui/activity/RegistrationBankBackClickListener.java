/*
 * Back-arrow handler for RegistrationBankDetailsActivity that routes to onBackPressed, so the
 * arrow behaves exactly like the system back button.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class RegistrationBankBackClickListener implements View.OnClickListener {
    final RegistrationBankDetailsActivity activity;

    RegistrationBankBackClickListener(RegistrationBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
