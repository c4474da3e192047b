/*
 * SubscriptionAdapter subclass for the subscription list screen. It passes the list, item layout,
 * activity and preferences to the base class and keeps the list activity as activity2. Its
 * bindSubscription override has an empty body, so calling it has no effect.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.driver.adapters.SubscriptionAdapter;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;
import com.telteren.core.utils.AppPreferences;

import java.util.ArrayList;

class SelectSubscriptionAdapter extends SubscriptionAdapter {

    final SelectSubscriptionListActivity activity2;

    SelectSubscriptionAdapter(SelectSubscriptionListActivity activity2, ArrayList subscriptions, int itemLayoutResId, AppCompatActivity activity, AppPreferences preferences) {
        super(subscriptions, itemLayoutResId, activity, preferences);
        this.activity2 = activity2;
    }

    @Override
    public void bindSubscription(SubscriptionListAPIModel.Subscription subscription) {

    }

}
