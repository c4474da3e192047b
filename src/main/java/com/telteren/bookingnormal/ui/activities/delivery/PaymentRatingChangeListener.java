/*
 * Reacts to the passenger rating bar on the payment-info screen by opening RatePassengerActivity
 * with the chosen rating, the user id, a display name and the trip id. It runs on every change,
 * whether made by the user or by code. It does nothing until trip details that contain a user are
 * loaded.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.text.TextUtils;
import android.widget.RatingBar;

import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.activities.normal.RatePassengerActivity;

/**
 * Listener for the passenger-rating bar in {@link DeliveryPaymentInfoActivity}.
 * On any rating change it opens {@link RatePassengerActivity} with the chosen rating.
 */
class PaymentRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final DeliveryPaymentInfoActivity activity;

    PaymentRatingChangeListener(DeliveryPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (activity.tripDetail != null && activity.tripDetail.getUser() != null) {
            String name = "";
            // The name comes from the additional passenger's first name if that info exists;
            // otherwise the user's first and last names are joined and trimmed. A null or blank
            // result becomes the guest string.
            if (activity.tripDetail.getAdditionalPassengerInfo() != null) {
                name = activity.tripDetail.getAdditionalPassengerInfo().getFirstName();
            } else if (activity.tripDetail.getUser() != null) {
                if (!TextUtils.isEmpty(activity.tripDetail.getUser().getFirstName())) {
                    name = activity.tripDetail.getUser().getFirstName();
                }
                if (!TextUtils.isEmpty(activity.tripDetail.getUser().getLastName())) {
                    name += activity.getString(StringRes.space) + activity.tripDetail.getUser().getLastName();
                }
                name = name.trim();
            }

            if (name == null || TextUtils.isEmpty(name.trim())) {
                name = activity.getString(StringRes.guest);
            }

            RatePassengerActivity.start(activity, 8,
                activity.tripDetail.getUser().getUserId(), name, activity.tripDetail.getTrip().getTripId(), rating);
        }
    }
}
