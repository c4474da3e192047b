/*
 * Shows the signed-in driver's profile. On creation it wires the close and edit buttons and
 * requests the driver record for the stored id, with error toasts off; ProfileCallback receives
 * the reply. Editing happens in EditProfileActivity, which is started for a result. A successful
 * return refreshes the name, email, address, phone and image from preferences, not from the
 * server. storeUserSession writes user and vehicle fields into preferences under the same keys
 * that this refresh reads back.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.driver.booking.databinding.ActivityMyProfileBinding;
import app.base.ui.PermissionActivity;

import com.bumptech.glide.Glide;
import com.telteren.bookingnormal.ui.models.UserModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.ui.models.LoginAPIModel;

import java.text.MessageFormat;
import java.util.HashMap;

public class MyProfileActivity extends PermissionActivity implements View.OnClickListener {

    ActivityMyProfileBinding binding;

    /**
     * Passed to EditProfileActivity.start. onActivityResult compares against it so that only a
     * result from that screen triggers the refresh.
     */
    private final int editProfileRequestCode = 5201;

    private void loadProfile() {
        ApiRequest request = new ApiRequest(this, "driver", 1);
        request.selectServer(ApiClient.devUrl4002);
        // With error toasts off, a failed profile load shows no toast from the request itself.
        request.setShowErrorToast(false);
        request.setResponseListener(new ProfileCallback(this));
        request.sendToPath(new HashMap<>(), preferences.getStringOrEmpty("id"));
    }

    private void setupClickListeners() {
        binding.ivClose.setOnClickListener(this);
        binding.tvEditProfile.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == editProfileRequestCode && resultCode == RESULT_OK) {
            // Name and phone are each built from two preference values with the space string
            // between them. For example, a dial code and a number give the code, a space, then the
            // number.
            binding.nameText.setText(MessageFormat.format("{0}{1}{2}",
                    preferences.getStringOrEmpty("first_name"),
                    getString(StringRes.space),
                    preferences.getStringOrEmpty("last_name")));

            binding.emailText.setText(preferences.getStringOrEmpty("email"));
            binding.addressText.setText(preferences.getStringOrEmpty("driver_address"));
            binding.phoneText.setText(MessageFormat.format("{0}{1}{2}",
                    preferences.getStringOrEmpty("dial_code"),
                    getString(StringRes.space),
                    preferences.getStringOrEmpty("phone_number")));

            // Reloads the avatar from the stored image value through ImageLoader, using a Glide
            // request tied to this activity.
            ImageLoader.loadUserImage(Glide.with(this), preferences.getStringOrEmpty("user_image"), binding.profileImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Close acts as the back action. Edit opens the editor for a result so that
        // onActivityResult can refresh the text afterwards.
        if (v.getId() == ViewIds.ivClose) {
            onBackPressed();
        } else if (v.getId() == ViewIds.tvEditProfile) {
            EditProfileActivity.start(this, editProfileRequestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_profile);
        // Both calls rely on the binding set on the line above, so the content view must be
        // inflated first.
        setupClickListeners();
        loadProfile();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        // Returning true tells Android to display the inflated menu.
        return true;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyProfileActivity.class));
    }

    /**
     * Copies profile fields into preferences under the keys onActivityResult reads. Vehicle keys
     * are written only when vehicle details are non-null, so a null argument leaves any earlier
     * vehicle values in place.
     */
    public void storeUserSession(UserModel userModel, LoginAPIModel.AssignedVehicleDetails assignedVehicleDetails) {
        preferences.setString("first_name", userModel.getFirstName());
        preferences.setString("last_name", userModel.getLastName());
        preferences.setString("email", userModel.getEmail());
        preferences.setString("user_image", userModel.getImage());
        preferences.setString("dial_code", userModel.getDialCode());
        preferences.setString("phone_number", userModel.getPhoneNo());
        preferences.setString("driver_address", userModel.getAddress());

        if (assignedVehicleDetails != null) {
            preferences.setString("vehicle_id", assignedVehicleDetails.getId());
            preferences.setString("vehicle_type_id", assignedVehicleDetails.getVehicleTypeId());
            preferences.setString("vehicle_manufacturer", assignedVehicleDetails.getManufacturer());
            preferences.setString("vehicle_image", assignedVehicleDetails.getImage());
            preferences.setString("vehicle_color", assignedVehicleDetails.getColor());
            preferences.setString("vehicle_number_plate", assignedVehicleDetails.getNumberPlate());
            preferences.setString("vehicle_type_name", assignedVehicleDetails.getVehicleTypeName());
            preferences.setString("vehicle_model_name", assignedVehicleDetails.getModelName());
        }
    }
}
