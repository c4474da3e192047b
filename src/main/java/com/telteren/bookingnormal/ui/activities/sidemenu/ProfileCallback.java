/*
 * Fills the profile screen from the profile API reply and then saves the result to the session.
 * onSuccess parses the "user" object into UserModel with Gson and writes the name, rating, contact
 * details, trip count and membership duration into the bound views. It then loads the profile
 * picture and reads the optional vehicle data the same way. At the end both models go to
 * storeUserSession, with the vehicle model null when the reply has no vehicle_data.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.UserModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.LoginAPIModel;
import com.telteren.core.utils.ImageLoader;

import java.text.MessageFormat;
import java.util.Locale;

import app.databinding.StringRes;
import org.json.JSONObject;

class ProfileCallback implements ApiCallback {

    final MyProfileActivity activity;

    ProfileCallback(final MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    /**
     * An error only hides the progress dialog, so the views keep whatever they showed before.
     */
    @Override
    public void onError(int errorCode, String message) {

        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int status, JSONObject response) {

        activity.hideProgressDialog();
        Gson gson = new Gson();

        JSONObject userObject = response.optJSONObject("user");

        // Gson maps the user object by turning its JSON back into a string and parsing that into
        // UserModel.
        UserModel userModel = gson.fromJson(userObject.toString(), UserModel.class);

        // The name and the phone are each two values joined by the space string resource. For
        // example, dial code "+44" and number "123456" give "+44 123456".
        String fullName = MessageFormat.format("{0}{1}{2}",
                userModel.getFirstName(), activity.getString(StringRes.space), userModel.getLastName());

        activity.binding.nameText.setText(fullName);
        // The rating falls back to "0" when driver_rating is missing from the reply.
        activity.binding.ratingText.setText(response.optString("driver_rating", "0"));

        activity.binding.emailText.setText(userModel.getEmail());
        activity.binding.addressText.setText(userModel.getAddress());

        String phone = MessageFormat.format("{0}{1}{2}",
                userModel.getDialCode(), activity.getString(StringRes.space), userModel.getPhoneNo());

        activity.binding.phoneText.setText(phone);
        activity.binding.tripsText.setText(String.valueOf(userModel.getTotalTrips()));

        Long registrationDate = userModel.getRegistrationDate();

        if (registrationDate != null && registrationDate > 0) {

            // The registration time may come in seconds or in milliseconds. Values below
            // 100000000000 are taken as seconds and multiplied by 1000, so 1600000000 becomes
            // 1600000000000 ms. A millisecond value is already above the cutoff and is left as is.
            if (registrationDate < 100000000000L) {
                //registrationDate is in Seconds
                //convert to millis
                registrationDate = registrationDate * 1000;
            }

            // Counts whole days since registration: the millisecond gap is divided by 86400000 and
            // the fraction is dropped.
            int totalDays = (int) ((System.currentTimeMillis() - registrationDate) / (1000 * 60 * 60 * 24));
            float diffDays = totalDays;

            // More than 30 days switches to months of 30 days each, and more than 12 months
            // switches to years. For example, 400 days gives 13.33 months, which is over 12, so
            // "1.1" years is shown; 45 days gives "1.5" months.
            if (diffDays > 30) {

                float months = totalDays / 30F;

                if (months > 12) {
                    float years = months / 12;
                    activity.binding.durationText.setText(String.format(Locale.ENGLISH, "%.1f", years));
                    activity.binding.durationUnitText.setText(StringRes.years);
                } else {
                    activity.binding.durationText.setText(String.format(Locale.ENGLISH, "%.1f", months));
                    activity.binding.durationUnitText.setText(StringRes.months);
                }

            } else {

                // Less than a full day truncates to 0 and is shown as 1 day. The outer else shows
                // 0 days only when no usable registration date came.
                if (diffDays == 0) {
                    diffDays = 1;
                }
                activity.binding.durationText.setText(String.valueOf((int)diffDays));
                activity.binding.durationUnitText.setText(StringRes.days);
            }

        } else {

            activity.binding.durationText.setText(String.valueOf(0));
            activity.binding.durationUnitText.setText(StringRes.days);
        }

        ImageLoader.loadUserImage(Glide.with(activity), userModel.getImage(), activity.binding.profileImage);


        LoginAPIModel.AssignedVehicleDetails serviceTypeDetails = null;

        // The vehicle details are optional. Without vehicle_data the vehicle views are left
        // untouched and null is stored as the vehicle.
        if (response.has("vehicle_data")) {
            serviceTypeDetails = gson.fromJson(response.optJSONObject("vehicle_data").toString(),
                    LoginAPIModel.AssignedVehicleDetails.class);

            if (serviceTypeDetails != null) {

                // The model text is the manufacturer and the model name joined by the space
                // string. The colour text is the body colour label, a space, then the colour.
                activity.binding.vehicleModelText.setText(MessageFormat.format("{0}{1}{2}",
                        serviceTypeDetails.getManufacturer(), activity.getString(StringRes.space), serviceTypeDetails.getModelName()));
                activity.binding.numberPlateText.setText(serviceTypeDetails.getNumberPlate());
                activity.binding.vehicleColorText.setText(MessageFormat.format("{0}{1}{2}",
                        activity.getString(StringRes.body_color), activity.getString(StringRes.space), serviceTypeDetails.getColor()));
                activity.binding.vehicleTypeText.setText(serviceTypeDetails.getVehicleTypeName());

                ImageLoader.loadCircleImage(Glide.with(activity), serviceTypeDetails.getImage(),
                        activity.binding.vehicleImage);
            }
        }
        // The session is saved after every successful reply, including one with no vehicle data.
        activity.storeUserSession(userModel, serviceTypeDetails);
    }
}
