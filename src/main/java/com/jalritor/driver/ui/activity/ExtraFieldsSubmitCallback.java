/*
 * Handles the reply to submitting extra fields. Progress is shown during the call and failures
 * show the server message in a snackbar. Success shows a registration dialog.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class ExtraFieldsSubmitCallback implements ApiCallback {
    final RegistrationExtraFieldsActivity activity;

    ExtraFieldsSubmitCallback(RegistrationExtraFieldsActivity parent) {
        activity = parent;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgressDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.register);
        builder.setMessage(R.string.register_extra_fields_message);
        // Cancelable, so back or an outside tap also closes it. Every way of closing reaches the
        // dismiss listener, which picks the next screen and finishes the activity.
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new ExtraFieldsErrorOkClickListener(this));
        builder.setOnDismissListener(new ExtraFieldsDismissListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
