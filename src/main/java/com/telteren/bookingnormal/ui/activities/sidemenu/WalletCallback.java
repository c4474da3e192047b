/*
 * Handles each page of wallet history for WalletActivity. The first page (offset 0) shows the
 * blocking progress dialog, and later pages show the inline progress bar. Both are hidden on any
 * outcome, and loading is cleared so the next page can be requested. On success the last-page flag
 * is updated when the reply has one, and the page is appended to the adapter. The empty view shows
 * only if the list is still empty after that.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.WalletActivityModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class WalletCallback implements ApiCallback {

    final WalletActivity activity;

    WalletCallback(final WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

        if (activity.offset == 0) {
            activity.showProgressDialog();
        } else {
            activity.binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        activity.loading = false;
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.snackbarHelper.show(activity.binding.refundableBalanceView, message);
    }

    @Override
    public void onSuccess(int status, JSONObject response) {
        activity.hideProgressDialog();
        activity.loading = false;
        activity.binding.progressBar.setVisibility(View.GONE);

        WalletActivityModel walletActivityModel =
                new GsonBuilder().create().fromJson(response.toString(), WalletActivityModel.class);

        // A reply without isLast keeps the previous flag.
        if (walletActivityModel.getIsLast() != null) {
            activity.flag = walletActivityModel.getIsLast();
        }

        activity.adapter.addWallets(walletActivityModel.getWallet());
        if (activity.adapter.getItemCount() == 0) {
            activity.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.binding.emptyView.setVisibility(View.GONE);

        }
    }
}
