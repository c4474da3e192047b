package com.jalritor.driver.ui.activity;

import android.view.View;

class SubscriptionPlanBackClickListener implements View.OnClickListener {
    final RegistrationAssignSubscriptionPlanActivity activity;

    SubscriptionPlanBackClickListener(RegistrationAssignSubscriptionPlanActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Clicking this view behaves the same as the system back press.
        activity.onBackPressed();
    }
}
