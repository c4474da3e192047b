/*
 * Click handler that forwards a tap to the new-request activity's acceptRequest; the stored
 * activity is all the state it needs.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class RentalNewRequestClickListener implements android.view.View.OnClickListener {
    final RentalNewRequestActivity activity;
    RentalNewRequestClickListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.acceptRequest();
    }
}
