/*
 * Turns on RatePassengerActivity's submit button only while the rating is above 0, so clearing the
 * stars turns it off again.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.widget.RatingBar;

class RatePassengerRatingListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    final RatePassengerActivity activity;

    RatePassengerRatingListener(RatePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.binding.btnSubmit.setEnabled(rating > 0);
    }
}
