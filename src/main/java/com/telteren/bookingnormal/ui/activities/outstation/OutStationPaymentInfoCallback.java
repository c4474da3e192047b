/*
 * Fills the payment summary of OutStationPaymentInfoActivity from a trip-detail reply. Gson parses
 * the JSON into tripDetail. The header then gets the trip number and a passenger name is chosen.
 * The payment mode picks the payment line, and the fare, raised by surge when the multiplier is
 * above 1, is formatted with the stored rounding and currency settings. Any exception during
 * parsing or binding is caught and printed, leaving whatever is already on screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.R;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;

import org.json.JSONObject;

class OutStationPaymentInfoCallback implements ApiCallback {
    final OutStationPaymentInfoActivity activity;

    OutStationPaymentInfoCallback(OutStationPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        activity.hideProgressDialog();
        // Errors are anchored to fareText rather than the root view.
        activity.snackbarHelper.show(activity.binding.fareText, str);
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        activity.hideProgressDialog();
        try {
            Gson parser = new GsonBuilder().create();
            // tripDetail is kept on the activity; an empty JSON string maps to null, and then all
            // binding below is skipped.
            activity.tripDetail = TextUtils.isEmpty(jSONObject.toString()) ? null : parser.fromJson(jSONObject.toString(), TripDetailAPIModel.class);
            if (activity.tripDetail != null) {
                activity.binding.header.textView.setText(activity.getString(R.string.trip_id, activity.tripDetail.getTrip().getTripNumber()));
                // Name order: the additional passenger's first name wins, otherwise the user's
                // first and last names joined with the space string, otherwise the guest string.
                String str = "";
                if (activity.tripDetail.getAdditionalPassengerInfo() != null) {
                    str = activity.tripDetail.getAdditionalPassengerInfo().getFirstName();
                } else if (activity.tripDetail.getUser() != null) {
                    if (!TextUtils.isEmpty(activity.tripDetail.getUser().getFirstName())) {
                        str = activity.tripDetail.getUser().getFirstName();
                    }
                    // When the first name is missing, str is still empty here, so the space string
                    // comes first; the trim below removes any leading or trailing whitespace this
                    // leaves.
                    if (!TextUtils.isEmpty(activity.tripDetail.getUser().getLastName())) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(str);
                        stringBuilder.append(activity.getString(R.string.space));
                        stringBuilder.append(activity.tripDetail.getUser().getLastName());
                        str = stringBuilder.toString();
                    }
                    str = str.trim();
                }
                // The null check is needed because the additional-passenger branch takes
                // getFirstName as it is, untrimmed and possibly null; a null or blank name falls
                // back to the guest string.
                if (str == null || TextUtils.isEmpty(str.trim())) {
                    str = activity.getString(R.string.guest);
                }
                // Payment modes: "2" card, "3" wallet, "4" mobile money, anything else cash
                String paymentMode = activity.tripDetail.getTrip().getPaymentMode();
                // The parameter i is reused, and the two switches form an expanded string switch.
                // 50, 51 and 52 are the hash codes of "2", "3" and "4", and equals rules out
                // collisions, so i becomes 0, 1, 2 or stays -1. A null mode throws here, and the
                // catch below then skips the payment and fare lines.
                i = -1;
                switch (paymentMode.hashCode()) {
                    case 50:
                        if (paymentMode.equals("2")) {
                            i = 0;
                            break;
                        }
                        break;
                    case 51:
                        if (paymentMode.equals("3")) {
                            i = 1;
                            break;
                        }
                        break;
                    case 52:
                        if (paymentMode.equals("4")) {
                            i = 2;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                switch (i) {
                    case 0:
                        activity.binding.paymentText.setText(activity.getString(R.string.payment_made_by, activity.getString(R.string.credit_debit_card)));
                        break;
                    case 1:
                        activity.binding.paymentText.setText(activity.getString(R.string.payment_made_by, activity.getString(R.string.wallet)));
                        break;
                    case 2:
                        activity.binding.paymentText.setText(activity.getString(R.string.payment_made_by, activity.getString(R.string.mobile_money)));
                        break;
                    default:
                        // Only this branch uses the passenger name chosen above.
                        activity.binding.paymentText.setText(activity.getString(R.string.collect_cash_from, str));
                        break;
                }
                // Surge applies only above 1.0: for example, fare 200 with multiplier 1.5 shows
                // 300, while 1.0 or 0.8 leaves 200. A null fare detail, fare or multiplier throws
                // and is caught below.
                double doubleValue = activity.tripDetail.getFareDetails().getSurgeMultiplier().doubleValue() > 1.0d ? activity.tripDetail.getFareDetails().getTripFare().doubleValue() * activity.tripDetail.getFareDetails().getSurgeMultiplier().doubleValue() : activity.tripDetail.getFareDetails().getTripFare().doubleValue();
                // The rounding flag and currency symbol come from preferences, not from the reply.
                activity.binding.fareText.setText(NumberFormatUtils.formatNumber(activity.preferences.isRoundedFare(), Double.valueOf(doubleValue), activity.preferences.getCompanyCurrencySymbol()));
            }
        } catch (Exception e) {
            // Failures are only logged; the progress dialog is already hidden, so the screen may
            // show only part of the data.
            e.printStackTrace();
        }
    }
}
