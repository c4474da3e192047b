/*
 * Subclass of the driver app's subscription adapter for the assign subscription plan screen. It
 * passes the plan list, int argument, context and preferences to the base constructor and keeps
 * the owning activity.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.bookingnormal.ui.models.RegistrationSubscriptionListAPIModel;
import com.telteren.core.utils.AppPreferences;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

class RegistrationSubscriptionAdapter extends app.driver.adapters.RegistrationSubscriptionAdapter {
    final RegistrationAssignSubscriptionPlanActivity activity3;

    RegistrationSubscriptionAdapter(RegistrationAssignSubscriptionPlanActivity ac, ArrayList<RegistrationSubscriptionListAPIModel.Subscription> s, int i, AppCompatActivity c, AppPreferences p) {
        super(s, i, c, p);
        this.activity3 = ac;
    }

    @Override
    public void bindSubscription(RegistrationSubscriptionListAPIModel.Subscription data) {

    }
}
