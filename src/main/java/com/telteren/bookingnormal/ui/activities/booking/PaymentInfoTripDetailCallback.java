/*
 * Loads trip detail into BookingPaymentInfoActivity and fills its header, payment line and fare
 * text. The progress dialog shows on start and is hidden on both outcomes, and an error shows a
 * snackbar on the fare text. Any exception while filling is caught and printed, so the screen may
 * be only partly updated.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;

import org.json.JSONObject;

class PaymentInfoTripDetailCallback implements ApiCallback {
    final BookingPaymentInfoActivity activity;

    PaymentInfoTripDetailCallback(BookingPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.fareText, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        activity.hideProgressDialog();
        try {
            Gson gson = new GsonBuilder().create();
            // A null result skips every view update below, leaving the screen as it was.
            activity.tripDetail = TextUtils.isEmpty(data.toString()) ? null :
                    gson.fromJson(data.toString(), TripDetailAPIModel.class);
            if (activity.tripDetail != null) {
                activity.binding.header.textView.setText(activity.getString(StringRes.trip_id,
                        activity.tripDetail.getTrip().getTripNumber()));
                // Manual trips always show collect-cash-from-guest, whatever the payment mode.
                if ("Y".equalsIgnoreCase(activity.tripDetail.getTrip().getIsManual())) {
                    activity.binding.paymentText.setText(activity.getString(StringRes.collect_cash_from,
                            activity.getString(StringRes.guest)));
                } else {
                    String name = "";
                    // The additional passenger's first name wins; otherwise the user's first and
                    // last name are joined and trimmed, so a user with an empty first name and
                    // last name "Lee" gives " Lee", which becomes "Lee".
                    if (activity.tripDetail.getAdditionalPassengerInfo() != null) {
                        name = activity.tripDetail.getAdditionalPassengerInfo().getFirstName();
                    } else if (activity.tripDetail.getUser() != null) {
                        if (!TextUtils.isEmpty(activity.tripDetail.getUser().getFirstName())) {
                            name = activity.tripDetail.getUser().getFirstName();
                        }
                        if (!TextUtils.isEmpty(activity.tripDetail.getUser().getLastName())) {
                            name = name + activity.getString(StringRes.space) +
                                    activity.tripDetail.getUser().getLastName();
                        }
                        name = name.trim();
                    }
                    // Covers a null or blank name, for example an additional passenger without a
                    // first name, by falling back to the guest label.
                    if (name == null || TextUtils.isEmpty(name.trim())) {
                        name = activity.getString(StringRes.guest);
                    }
                    // Modes "2", "3" and "4" show payment made by card, wallet or mobile money;
                    // any other value shows the collect-cash line with the name chosen above.
                    switch (activity.tripDetail.getTrip().getPaymentMode()) {
                        case "2":
                            activity.binding.paymentText.setText(activity.getString(StringRes.payment_made_by,
                                    activity.getString(StringRes.credit_debit_card)));
                            break;
                        case "3":
                            activity.binding.paymentText.setText(activity.getString(StringRes.payment_made_by,
                                    activity.getString(StringRes.wallet)));
                            break;
                        case "4":
                            activity.binding.paymentText.setText(activity.getString(StringRes.payment_made_by,
                                    activity.getString(StringRes.mobile_money)));
                            break;
                        default:
                            activity.binding.paymentText.setText(activity.getString(StringRes.collect_cash_from, name));
                            break;
                    }
                }
                double tripFare;
                // Surge applies only above 1: a fare of 10 with multiplier 1.5 shows 15, while a
                // multiplier of 1 or 0.8 leaves it at 10.
                if (activity.tripDetail.getFareDetails().getSurgeMultiplier() > 1) {
                    tripFare = (activity.tripDetail.getFareDetails().getTripFare() * activity.tripDetail.getFareDetails().getSurgeMultiplier());
                } else {
                    tripFare = activity.tripDetail.getFareDetails().getTripFare();
                }
                // Uses the company currency symbol and the stored rounding preference.
                activity.binding.fareText.setText(NumberFormatUtils.formatNumber(activity.preferences.getCompanyCurrencySymbol(),
                        tripFare, activity.preferences.isRoundedFare()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
