package app.driver.dashboard;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Confirms the saved passenger selection and then closes the hosting activity. On error the
 * server's message shows and the screen stays open.
 */
class SetPassengerCallback implements ApiCallback {

    final PassengerListFragment fragment;

    SetPassengerCallback(PassengerListFragment passengerListFragment) {
        fragment = passengerListFragment;
    }

    @Override
    public void onStart() {
        fragment.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        fragment.hideProgressDialog();
        fragment.snackbarHelper.show(message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        fragment.hideProgressDialog();
        fragment.snackbarHelper.show(StringRes.saved_successfully);
        fragment.activity.finish();
    }
}
