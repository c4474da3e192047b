/*
 * Navigation click handler attached in MySubscriptionActivity's setupToolbar; it makes the up
 * arrow behave like the back action.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class SubscriptionBackListener implements View.OnClickListener {

    final MySubscriptionActivity activity;

    SubscriptionBackListener(MySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
