/*
 * Loads the trip details for PaymentInfoActivity and fills its header, payment text and fare. The
 * response is parsed into tripDetail, which other callbacks on the same activity later read.
 * Manual trips always show "collect cash" from a guest and disable the rating bar. Other trips
 * build a passenger name and choose the payment text from the payment mode, and any exception
 * inside this block is printed, leaving the views filled only up to the point of failure.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;

import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class PaymentInfoLoadCallback implements ApiCallback {
    final PaymentInfoActivity activity;

    PaymentInfoLoadCallback(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Show Progress
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // Dismiss Progress
        activity.hideProgressDialog();
        try {
            Gson oGson = new GsonBuilder().create();
            // A response that renders as an empty string leaves tripDetail null, and then no view
            // is updated.
            activity.tripDetail = TextUtils.isEmpty(response.toString()) ? null : oGson.fromJson(response.toString(), TripDetailAPIModel.class);
            if (activity.tripDetail != null) {
                activity.binding.header.textView.setText(activity.getString(StringRes.trip_id, activity.tripDetail.getTrip().getTripNumber()));

                // "Y", matched in any case, marks a manual trip: the text names a guest, and
                // disabling the rating bar keeps PassengerRatingListener from starting a rating.
                if ("Y".equalsIgnoreCase(activity.tripDetail.getTrip().getIsManual())) {
                    activity.binding.paymentText.setText(activity.getString(StringRes.collect_cash_from, activity.getString(StringRes.guest)));
                    activity.binding.ratingBar.setEnabled(false);
                } else {
                    // Same name rule as PassengerRatingListener: the additional passenger's first
                    // name first, then the user's first and last names, with guest as the
                    // fallback.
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
                    // Modes 1 to 4 map to cash, card, wallet and mobile money; any other value
                    // falls back to the cash text, and a null mode throws, which the catch below
                    // handles.
                    switch (activity.tripDetail.getTrip().getPaymentMode()) {
                        case "1":
                            activity.binding.paymentText.setText(activity.getString(StringRes.collect_cash_from, oPassengerName));
                            break;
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
                            activity.binding.paymentText.setText(activity.getString(StringRes.collect_cash_from, oPassengerName));
                            break;
                    }
                }
                // Fare
                activity.binding.fareText.setText(NumberFormatUtils.formatNumber(activity.preferences.getCompanyCurrencySymbol(), activity.tripDetail.getFareDetails().getTotalFare(), activity.preferences.isRoundedFare()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String error) {
        // Dismiss Progress
        activity.hideProgressDialog();
        // Show Snackbar
        activity.snackbarHelper.show(activity.binding.fareText, error);
    }
}
