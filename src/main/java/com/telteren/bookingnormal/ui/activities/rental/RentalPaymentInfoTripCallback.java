/*
 * Fills the payment-info screen from a trip-detail response that Gson parses into the activity's
 * tripDetail. The header gets the trip number, a passenger name is worked out, the payment line is
 * chosen from the payment mode, and the fare text is formatted with surge applied. Any exception
 * is caught and printed, so the screen can be left partly filled.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;

import com.common.resources.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;

import org.json.JSONObject;

class RentalPaymentInfoTripCallback implements ApiCallback {
    final RentalPaymentInfoActivity activity;

    RentalPaymentInfoTripCallback(RentalPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.fareText, message);
    }

    @Override
    public void onSuccess(int code, JSONObject data) {
        activity.hideProgressDialog();
        try {
            Gson gson = new GsonBuilder().create();
            activity.tripDetail = TextUtils.isEmpty(data.toString()) ? null :
                    gson.fromJson(data.toString(), TripDetailAPIModel.class);
            // A null parse result stops here, before any view is touched.
            if (null == activity.tripDetail) {
                return;
            }

            activity.binding.header.textView.setText(activity.getString(R.string.trip_id, activity.tripDetail.getTrip().getTripNumber()));

            String name = "";
            // The additional passenger's first name wins when that object exists. Otherwise the
            // user's first and last names are joined with the space string and trimmed; for
            // example, "Ana" with an empty last name gives "Ana".
            if (null != activity.tripDetail.getAdditionalPassengerInfo()) {
                name = activity.tripDetail.getAdditionalPassengerInfo().getFirstName();
            } else {
                if (null != activity.tripDetail.getUser()) {
                    if (!TextUtils.isEmpty(activity.tripDetail.getUser().getFirstName())) {
                        name = activity.tripDetail.getUser().getFirstName();
                    }
                    if (!TextUtils.isEmpty(activity.tripDetail.getUser().getLastName())) {
                        name += activity.getString(R.string.space) + activity.tripDetail.getUser().getLastName();
                    }
                    name = name.trim();
                }
            }

            // This falls back to the guest string for a null or blank additional-passenger name
            // and for a trip with no user.
            if (name == null || TextUtils.isEmpty(name.trim())) {
                name = activity.getString(R.string.guest);
            }

            String paymentMode = activity.tripDetail.getTrip().getPaymentMode();
            // Modes "2", "3" and "4" name card, wallet or mobile money; any other code asks the
            // driver to collect cash from the chosen name. A null mode throws here and is caught
            // below.
            switch (paymentMode) {
                case "2":
                    activity.binding.paymentText.setText(activity.getString(R.string.payment_made_by, activity.getString(R.string.credit_debit_card)));
                    break;

                case "3":
                    activity.binding.paymentText.setText(activity.getString(R.string.payment_made_by, activity.getString(R.string.wallet)));
                    break;

                case "4":
                    activity.binding.paymentText.setText(activity.getString(R.string.payment_made_by, activity.getString(R.string.mobile_money)));
                    break;

                default: {
                    activity.binding.paymentText.setText(activity.getString(R.string.collect_cash_from, name));
                    break;
                }
            }

            // Surge applies only above 1.0: a trip fare of 100 with multiplier 1.5 shows 150,
            // while a multiplier of 1.0 leaves 100.
            double fare = activity.tripDetail.getFareDetails().getSurgeMultiplier() > 1.0
                    ? activity.tripDetail.getFareDetails().getTripFare() *
                    activity.tripDetail.getFareDetails().getSurgeMultiplier()
                    : activity.tripDetail.getFareDetails().getTripFare();

            activity.binding.fareText.setText(NumberFormatUtils.formatNumber(activity.preferences.isRoundedFare(),
                    fare, activity.preferences.getCompanyCurrencySymbol()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
