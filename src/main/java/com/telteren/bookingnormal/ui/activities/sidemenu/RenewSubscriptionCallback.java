/*
 * Handles the subscribe or renew request for RenewSubscriptionListActivity. An error hides the
 * progress dialog and shows the server message. Success shows a result dialog, and both its OK
 * button and its cancel go to listeners built with this callback.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import androidx.appcompat.app.AlertDialog;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RenewSubscriptionCallback implements ApiCallback {
    /**
     * Not private, so other classes in the package, such as the listeners given this callback, can
     * read it.
     */
    final RenewSubscriptionListActivity activity;

    RenewSubscriptionCallback(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, errorMessage);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Only the title follows isRenewal, and the message is the same in both cases.
        builder.setTitle(activity.isRenewal ? StringRes.renew_subscription_success : StringRes.subscribe_success);
        builder.setMessage(StringRes.renew_subscription_msg);
        // Cancelable, so the back button cancels the dialog and runs the cancel listener instead
        // of leaving it stuck open.
        builder.setCancelable(true);
        builder.setPositiveButton(StringRes.str_Ok, new RenewSubscriptionOkListener(this));
        builder.setOnCancelListener(new RenewSubscriptionCloseListener(this));
        builder.create().show();
    }
}
