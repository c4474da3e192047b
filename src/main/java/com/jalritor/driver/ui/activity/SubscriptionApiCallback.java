/*
 * Handles the reply to SelectSubscriptionListActivity's registration request. On error it hides
 * the progress dialog and shows a snackbar at the Register button. On success it parses the reply
 * into LoginRegisterAPIModel and shows a cancelable confirmation dialog whose OK button only
 * dismisses it. VehicleRegistrationDismissListener then uses the parsed model to choose the next
 * screen.
 */
package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.GsonBuilder;

class SubscriptionApiCallback implements ApiCallback {
    final SelectSubscriptionListActivity activity;

    SubscriptionApiCallback(SelectSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.btnRegister, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        // The reply is parsed here and handed to the dismiss listener, so the choice made after
        // the dialog closes rests on this reply.
        LoginRegisterAPIModel loginRegisterAPIModel = new GsonBuilder().create().fromJson(response.toString(), LoginRegisterAPIModel.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.register);
        builder.setMessage(R.string.register_msg);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new RegisterDialogOkListener(this));
        // Every way of closing the dialog reaches this listener, so the next screen opens once per
        // close.
        builder.setOnDismissListener(new VehicleRegistrationDismissListener(this, loginRegisterAPIModel));
        builder.create().show();
    }
}
