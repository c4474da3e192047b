/*
 * Loads the passengers saved for a trip stop into PassengerListFragment's adapter. The whole
 * response object is parsed as a ShuttleSavedPassengerListAPI, and its users replace the adapter's
 * list. An error only hides the progress dialog, because the fragment sends this request with
 * error toasts turned off.
 */
package app.driver.dashboard;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.ShuttleSavedPassengerListAPI;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class GetPassengersCallback implements ApiCallback {

    final PassengerListFragment fragment;

    GetPassengersCallback(PassengerListFragment passengerListFragment) {
        fragment = passengerListFragment;
    }

    @Override
    public void onStart() {
        fragment.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        fragment.hideProgressDialog();
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        fragment.hideProgressDialog();
        ShuttleSavedPassengerListAPI savedPassengerListAPI;
        Gson gson = new GsonBuilder().create();
        if (TextUtils.isEmpty(response.toString())) {
            savedPassengerListAPI = null;
        } else {
            savedPassengerListAPI = gson.fromJson(response.toString(), ShuttleSavedPassengerListAPI.class);
        }

        // If no reply is parsed, the adapter keeps whatever list it already had.
        if (savedPassengerListAPI != null) {
            fragment.passengerAdapter.setPassengers(savedPassengerListAPI.getUsers());
        }

        // The empty-state text shows whenever the adapter still has no rows after the reply;
        // nothing in this callback hides it again.
        if (fragment.passengerAdapter.getItemCount() == 0) {
            fragment.binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
