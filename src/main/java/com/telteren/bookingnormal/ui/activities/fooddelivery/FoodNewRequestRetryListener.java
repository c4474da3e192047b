/*
 * Click handler on the new request screen that retries by calling the activity's acceptRequest
 * again.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class FoodNewRequestRetryListener implements View.OnClickListener {
    final FoodNewRequestActivity activity;

    FoodNewRequestRetryListener(FoodNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.acceptRequest();
    }
}
