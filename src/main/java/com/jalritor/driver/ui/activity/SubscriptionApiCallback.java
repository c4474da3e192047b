package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;
import com.jalritor.driver.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.listener.ApiCallback;

import org.json.JSONObject;

/**
 * On success, shows a registration dialog whose dismissal, not its OK button, decides the next
 * screen.
 */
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
        activity.snackbarHelper.show(activity.binding.btnGo, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        // The parsed response is handed to the dismiss listener, which reads vehicle_registration
        // and the user id from it.
        LoginRegisterAPIModel loginRegisterAPIModel = new c.d.c.r().a().a(response.toString(), LoginRegisterAPIModel.class);
        androidx.appcompat.app.m.a_2 builder = new androidx.appcompat.app.m.a_2(activity);
        builder.b(R.string.register);
        builder.a(R.string.register_msg);
        builder.a(true);
        builder.b(R.string.str_Ok, new RegisterDialogOkListener(this));
        builder.a(new VehicleRegistrationDismissListener(this, loginRegisterAPIModel));
        builder.a().show();
    }
}
