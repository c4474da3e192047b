/*
 * Handles the profile update request, with the progress dialog covering the call. On success it
 * parses the "user" object in the response and marks the activity as updated. It then copies the
 * new first name, last name, address and image into preferences, and a lasting snackbar confirms
 * the update. An error only hides the dialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.UserModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class ProfileUpdateCallback implements ApiCallback {
    private final EditProfileActivity activity;

    ProfileUpdateCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        UserModel userModel = new Gson()
                .fromJson(response.optJSONObject("user").toString(), UserModel.class);
        // This flag is kept on the activity, and this callback only ever sets it to true.
        activity.profileUpdated = true;
        activity.preferences.setString("first_name",
                userModel.getFirstName());
        activity.preferences.setString("last_name",
                userModel.getLastName());
        activity.preferences.setString("driver_address",
                userModel.getAddress());
        activity.preferences.setString("user_image",
                userModel.getImage());
        activity.snackbarHelper.showIndefiniteSnackbar(activity.binding.rootLayout, activity.getString(StringRes.profile_updated));
    }
}
