/*
 * Turns a rating-bar change on PaymentInfoActivity into a call that opens the passenger rating
 * screen with the chosen rating. It works out a display name for the passenger and passes it on
 * with the user id and trip id, and it does nothing until tripDetail has been loaded. Because
 * fromUser is not checked, changes made in code also open the screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;
import android.widget.RatingBar;

import app.databinding.StringRes;

class PassengerRatingListener implements RatingBar.OnRatingBarChangeListener {
    final PaymentInfoActivity activity;

    PassengerRatingListener(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (activity.tripDetail != null) {
            // The additional passenger's first name comes first; otherwise the user's first and
            // last names are joined with a space and trimmed, and an empty or null result becomes
            // the guest string.
            String oPassengerName = "";
            if (activity.tripDetail.getAdditionalPassengerInfo() != null) {
                oPassengerName = activity.tripDetail.getAdditionalPassengerInfo().getFirstName();
            } else {
                if (activity.tripDetail.getUser() != null) {
                    if (!TextUtils.isEmpty(activity.tripDetail.getUser().getFirstName()))
                        oPassengerName = activity.tripDetail.getUser().getFirstName();
                    if (!TextUtils.isEmpty(activity.tripDetail.getUser().getLastName()))
                        oPassengerName = oPassengerName + activity.getString(StringRes.space) + activity.tripDetail.getUser().getLastName();
                    oPassengerName = oPassengerName.trim();
                }
            }
            oPassengerName = oPassengerName == null || TextUtils.isEmpty(oPassengerName.trim()) ? activity.getString(StringRes.guest) : oPassengerName;

            // Opens the rating screen only when a user is present, even if the name was taken from
            // the additional passenger.
            if (activity.tripDetail.getUser() != null)
                RatePassengerActivity.start(activity, 1, activity.tripDetail.getUser().getUserId(), oPassengerName, activity.tripDetail.getTrip().getTripId(), rating);
        }
    }
}
