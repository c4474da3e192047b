/*
 * Shows renewal plans through RegistrationSubscriptionAdapter, passing the plan list, row layout,
 * host activity and preferences straight to it. bindSubscription is empty, so rows get only the
 * base class's binding. Plans also arrive later through addSubscriptions, called from
 * SubscriptionPlansResponseListener.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.appcompat.app.AppCompatActivity;

import app.driver.adapters.RegistrationSubscriptionAdapter;

import com.telteren.bookingnormal.ui.models.RegistrationSubscriptionListAPIModel;
import com.telteren.core.utils.AppPreferences;

import java.util.ArrayList;

/**
 * The plans offered for renewal; the checked one is read back through getSelectedId.
 */
class SubscriptionPlanAdapter extends RegistrationSubscriptionAdapter {
    final RenewSubscriptionListActivity activity;

    SubscriptionPlanAdapter(RenewSubscriptionListActivity activity, ArrayList<RegistrationSubscriptionListAPIModel.Subscription> plans,
                            int layoutId, AppCompatActivity host, AppPreferences preferences) {
        super(plans, layoutId, host, preferences);
        this.activity = activity;
    }

    @Override
    public void bindSubscription(RegistrationSubscriptionListAPIModel.Subscription item) {
    }
}
