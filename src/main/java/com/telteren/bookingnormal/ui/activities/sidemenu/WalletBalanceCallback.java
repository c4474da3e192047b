/*
 * Loads the wallet balances into WalletActivity. Both balance loaders show while the request runs
 * and are hidden on either outcome, and an error shows the server message in a snackbar. On
 * success the reply is parsed into WalletBalanceAPIModel and kept on the activity. Both balances
 * are then formatted with the company currency symbol and the rounding setting. A non-refundable
 * balance below the required minimum shows a recharge notice; otherwise the notice is hidden and a
 * WalletUpdatedEvent is posted on the event bus.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import app.databinding.StringRes;
import app.booking.common.events.EventBusProvider;
import app.driver.main.events.WalletUpdatedEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

import org.json.JSONObject;

class WalletBalanceCallback implements ApiCallback {

    final WalletActivity activity;

    WalletBalanceCallback(final WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.binding.refundableLoader.setVisibility(View.VISIBLE);
        activity.binding.nonRefundableLoader.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(int errorCode, String message) {

        activity.snackbarHelper.show(activity.binding.refundableBalanceView, message);
        activity.binding.refundableLoader.setVisibility(View.GONE);
        activity.binding.nonRefundableLoader.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int status, JSONObject response) {

        Gson gson = new GsonBuilder().create();
        activity.binding.refundableLoader.setVisibility(View.GONE);
        activity.binding.nonRefundableLoader.setVisibility(View.GONE);

        // The whole reply, not a nested object, is mapped onto the balance model.
        activity.balanceModel = gson.fromJson(response.toString(), WalletBalanceAPIModel.class);

        activity.binding.refundableBalanceView.setText(
                NumberFormatUtils.formatNumber(activity.preferences.getCompanyCurrencySymbol(),
                        activity.balanceModel.getRefundableBalance(),
                        activity.preferences.isRoundedFare()));


        activity.binding.nonRefundableBalanceView.setText(
                NumberFormatUtils.formatNumber(activity.preferences.getCompanyCurrencySymbol(),
                        activity.balanceModel.getNonRefundableBalance(),
                        activity.preferences.isRoundedFare()));

        // The check is strictly greater than. For example, a minimum of 50 with a non-refundable
        // balance of 40 shows the notice, with the formatted minimum filled into
        // recharge_immediately_. A balance of exactly 50 hides the notice and posts the event.
        if ((activity.balanceModel.getMinBalanceRequired() > activity.balanceModel.getNonRefundableBalance())) {
            activity.binding.minBalanceLayout.setVisibility(View.VISIBLE);
            activity.binding.rechargeText.setText(String.format(activity
                            .getString(StringRes.recharge_immediately_),
                    NumberFormatUtils.formatNumber(
                            activity.preferences.getCompanyCurrencySymbol(),
                            activity.balanceModel.getMinBalanceRequired(),
                            activity.preferences.isRoundedFare())));

        } else {

            activity.binding.minBalanceLayout.setVisibility(View.GONE);

            // The event is posted only when the balance meets the minimum, and it carries an empty
            // string.
            WalletUpdatedEvent walletUpdatedEvent = new WalletUpdatedEvent("");
            EventBusProvider.getBus().post(walletUpdatedEvent);

        }

    }
}
