/*
 * Fills the corporate payment screen from the trip detail reply. Gson parses the reply into
 * activity.tripDetail, which the fare callback reads later. The code then sets the header trip
 * number, the payment line and the fare amount. A manual trip always asks the driver to collect
 * cash from a guest; any other trip picks its line by payment mode and names the passenger for
 * cash. Any exception while parsing or filling is printed, and the views not yet set stay as they
 * were.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;

import app.databinding.StringRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;

import org.json.JSONObject;

class CorporatePaymentInfoCallback implements ApiCallback {

    final CorporatePaymentInfoActivity activity;

    CorporatePaymentInfoCallback(CorporatePaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String error) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.fareText, error);
    }

    @Override
    public void onSuccess(int code, JSONObject result) {
        activity.hideProgressDialog();
        try {
            Gson gson = new GsonBuilder().create();
            // If the reply's text is empty, tripDetail becomes null and nothing on screen changes.
            activity.tripDetail = TextUtils.isEmpty(result.toString()) ? null : gson.fromJson(
                    result.toString(), TripDetailAPIModel.class);
            if (activity.tripDetail != null) {
                activity.binding.header.textView.setText(
                        activity.getString(StringRes.trip_id,
                                activity.tripDetail.getTrip().getTripNumber()));

                // The manual flag is compared without regard to case, so "y" also counts. The
                // payment mode is not read for these trips.
                if ("Y".equalsIgnoreCase(activity.tripDetail.getTrip().getIsManual())) {
                    activity.binding.paymentText.setText(
                            activity.getString(StringRes.collect_cash_from,
                                    activity.getString(StringRes.guest)));
                } else {
                    String name = "";

                    // The additional passenger's first name is used whenever that object exists,
                    // even if the name is empty. The user's names are used only when it is absent.
                    if (activity.tripDetail.getAdditionalPassengerInfo() != null) {
                        name = activity.tripDetail.getAdditionalPassengerInfo().getFirstName();
                    } else if (activity.tripDetail.getUser() != null) {
                        if (!TextUtils.isEmpty(activity.tripDetail.getUser().getFirstName())) {
                            name = activity.tripDetail.getUser().getFirstName();
                        }
                        if (!TextUtils.isEmpty(activity.tripDetail.getUser().getLastName())) {
                            // The last name is added after the localized space and the result is
                            // trimmed: first Ann with last Lee gives Ann Lee, and last name Lee
                            // alone gives Lee.
                            name = name + activity.getString(StringRes.space) +
                                    activity.tripDetail.getUser().getLastName();
                        }
                        name = name.trim();
                    }

                    // A missing or blank name from either source falls back to the guest label.
                    if (name == null || TextUtils.isEmpty(name.trim())) {
                        name = activity.getString(StringRes.guest);
                    }

                    // "2" card, "3" wallet, "4" mobile money, anything else is paid in cash
                    switch (activity.tripDetail.getTrip().getPaymentMode()) {
                        case "2":
                            activity.binding.paymentText.setText(
                                    activity.getString(StringRes.payment_made_by,
                                            activity.getString(StringRes.credit_debit_card)));
                            break;
                        case "3":
                            activity.binding.paymentText.setText(
                                    activity.getString(StringRes.payment_made_by,
                                            activity.getString(StringRes.wallet)));
                            break;
                        case "4":
                            activity.binding.paymentText.setText(
                                    activity.getString(StringRes.payment_made_by,
                                            activity.getString(StringRes.mobile_money)));
                            break;
                        default:
                            activity.binding.paymentText.setText(
                                    activity.getString(StringRes.collect_cash_from, name));
                            break;
                    }

                }

                // Surge applies only above 1: a fare of 10 with multiplier 1.5 gives 15, while a
                // multiplier of 1 or less leaves 10.
                double amount = (activity.tripDetail.getFareDetails()
                        .getSurgeMultiplier() > 1) ? activity.tripDetail.getFareDetails()
                        .getTripFare() * activity.tripDetail.getFareDetails()
                        .getSurgeMultiplier() :
                        activity.tripDetail.getFareDetails()
                        .getTripFare();

                // Formatting uses the stored rounding preference and the company currency symbol.
                activity.binding.fareText.setText(NumberFormatUtils.formatNumber(
                        activity.preferences.isRoundedFare(), amount,
                        activity.preferences.getCompanyCurrencySymbol()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
