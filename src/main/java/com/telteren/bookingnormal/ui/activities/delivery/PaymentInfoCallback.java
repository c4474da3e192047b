/*
 * Fills the payment-info screen from a trip-details response. It parses the body, sets the header
 * to the trip number, picks a display name and sets the payment text by payment mode. It then
 * shows the fare, multiplied by the surge multiplier when that exceeds 1. Errors show the server
 * message in a snackbar anchored on the fare text.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.text.TextUtils;

import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * API callback for loading trip details in {@link DeliveryPaymentInfoActivity}.
 */
class PaymentInfoCallback implements ApiCallback {

    final DeliveryPaymentInfoActivity activity;

    PaymentInfoCallback(DeliveryPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorResponse) {
        activity.hideProgressDialog();

        activity.snackbarHelper.show(activity.binding.fareText, errorResponse);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject successResponse) {
        activity.hideProgressDialog();
        // Any parse or binding exception is printed and leaves the rest of the screen unchanged.
        try {
            Gson gson = new GsonBuilder().create();
            // The model stays on the activity, where the fare and rating handlers read it.
            activity.tripDetail = TextUtils.isEmpty(successResponse.toString()) ? null : gson.fromJson(successResponse.toString(), TripDetailAPIModel.class);

            if (activity.tripDetail != null) {
                activity.binding.header.textView.setText(activity.getString(StringRes.trip_id, activity.tripDetail.getTrip().getTripNumber()));
                String name = "";
                // The additional passenger's first name wins; otherwise the user's first and last
                // names are joined by the space resource and trimmed, so an empty last name leaves
                // just the first name.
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

                // The additional passenger's first name may be null; null or blank falls back to
                // the guest string.
                if (name == null || TextUtils.isEmpty(name.trim())) {
                    name = activity.getString(StringRes.guest);
                }

                // Modes "2", "3" and "4" name the payment method used; any other value asks the
                // driver to collect cash from the name above.
                switch (activity.tripDetail.getTrip().getPaymentMode()) {
                    case "2":
                        activity.binding.paymentText.setText(activity.getString(StringRes.payment_made_by, activity.getString(StringRes.credit_debit_card)));
                        break;
                    case "3":
                        activity.binding.paymentText.setText(activity.getString(StringRes.payment_made_by, activity.getString(StringRes.wallet)));
                        break;
                    case "4":
                        activity.binding.paymentText.setText(activity.getString(StringRes.payment_made_by, activity.getString(StringRes.mobile_money)));
                        break;
                    default:
                        activity.binding.paymentText.setText(activity.getString(StringRes.collect_cash_from, name));
                        break;
                }
                double fare;
                // Example: fare 10.0 with multiplier 1.5 shows 15.0; a multiplier of 1 or below is
                // ignored.
                if (activity.tripDetail.getFareDetails().getSurgeMultiplier() > 1) {
                    fare = activity.tripDetail.getFareDetails().getTripFare() * activity.tripDetail.getFareDetails().getSurgeMultiplier();
                } else {
                    fare = activity.tripDetail.getFareDetails().getTripFare();
                }
                activity.binding.fareText.setText(NumberFormatUtils.formatNumber(activity.preferences.isRoundedFare(), fare,
                    activity.preferences.getCompanyCurrencySymbol()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
