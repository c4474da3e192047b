/*
 * Lets the driver edit their profile. Fields are filled from stored preferences, and a new photo
 * can be taken or picked once camera and storage permissions are granted. First name, last name
 * and address are then checked and sent as a multipart request, with an optional compressed image.
 * ProfileUpdateCallback receives the reply, and profileUpdated decides whether back navigation
 * returns RESULT_OK or RESULT_CANCELED to the caller. The permission, dialog and photo-picker
 * listeners are each built around this activity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.modules.main.R;
import app.modules.main.databinding.EditProfileBinding;

import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppConstants;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ErrorClearingWatcher;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.country.model.Country;
import com.bumptech.glide.Glide;
import id.zelory.compressor.Compressor;

public class EditProfileActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Holds the compressed copy of the latest picked photo; submitProfile attaches it only if it
     * is non-null and still exists on disk.
     */
    private File imageFile;

    EditProfileBinding binding;

    /**
     * Read by onBackPressed: true returns RESULT_OK and false returns RESULT_CANCELED.
     */
    boolean profileUpdated = false;


    /**
     * Written into the saved state under "easy_image_photos_list" by onSaveInstanceState.
     */
    private ArrayList<File> selectedImages = new ArrayList<>();


    /**
     * The screen is started for a result, so the caller gets its requestCode back with the result
     * code set in onBackPressed.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        populateFields();
        setupToolbar();
    }


    @Override
    public void onBackPressed() {
        // The result is set before finish so that it reaches the caller.
        if(profileUpdated){
            setResult(RESULT_OK);
        }else
            setResult(RESULT_CANCELED);

        finish();
    }

    @Override
    public void onClick(View view) {
        // Tapping the photo area asks for permissions first instead of opening a picker directly.
        if (view.getId() == R.id.flUserImage) {
            requestCameraPermissions();
        } else if (view.getId() == R.id.btnSave) {
            validateAndSubmit();
        }
    }

    public void showPhotoSourceDialog() {
        // Item order matters: index 0 is camera and index 1 is gallery, and
        // ProfilePhotoPickerListener receives the tapped index.
        CharSequence[] permissionArray = {
                getString(R.string.check_in_detail_option_camera),
                getString(R.string.check_in_detail_option_gallery)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.check_option));
        builder.setItems(permissionArray, new ProfilePhotoPickerListener(this));
        builder.show();
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.go_permission_settings);
        builder.setPositiveButton(R.string.str_go_settings, new ProfileDialogConfirmListener(this));
        builder.setNegativeButton(R.string.str_cancel, new ProfileDialogDismissListener(this));
        builder.show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to PhotoPicker together with a new
        // ProfilePhotoCallback.
        PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new ProfilePhotoCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // An ArrayList is Serializable, so the list can be stored in the bundle as is.
        bundle.putSerializable("easy_image_photos_list", selectedImages);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(R.string.edit_profile);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new ProfileBackListener(this));
    }

    private void populateFields() {
        binding.firstNameInput.setText(preferences.getStringOrEmpty("first_name"));
        binding.lastNameInput.setText(preferences.getStringOrEmpty("last_name"));
        binding.addressInput.setText(preferences.getStringOrEmpty("driver_address"));
        binding.dialCodeInput.setText(preferences.getStringOrEmpty("dial_code"));
        binding.phoneInput.setText(preferences.getStringOrEmpty("phone_number"));
        binding.emailInput.setText(preferences.getStringOrEmpty("email"));

        // Only first name, last name, email and address get error-clearing watchers. Dial code and
        // phone are shown but never checked or sent.
        binding.firstNameInput.addTextChangedListener(new ErrorClearingWatcher(binding.firstNameInput, binding.firstNameLayout));
        binding.lastNameInput.addTextChangedListener(new ErrorClearingWatcher(binding.lastNameInput, binding.lastNameLayout));
        binding.emailInput.addTextChangedListener(new ErrorClearingWatcher(binding.emailInput, binding.emailLayout));
        binding.addressInput.addTextChangedListener(new ErrorClearingWatcher(binding.addressInput, binding.addressLayout));

        String imageUrl = preferences.getStringOrEmpty("user_image");
        ImageLoader.loadUserImage(Glide.with(this), imageUrl, binding.profileImage);

        // Fall back to the default country when the stored dial code is unknown
        Country country = AppUtils.findCountryByDialCode(preferences.getStringOrEmpty("dial_code"));
        if (country == null) {
            country = Country.getCountryByISO(AppConstants.sharedValue);
        }
        binding.flagImage.setImageResource(country.getFlag());


        binding.saveButton.setOnClickListener(this);
        binding.cameraIcon.setOnClickListener(this);

    }

    /**
     * Same first-failure pattern as the bank form: first name, then last name, then address. The
     * first empty trimmed field gets its error and focus, and submitProfile runs only when all
     * three pass. Email is not checked.
     */
    private void validateAndSubmit() {

        if (binding.firstNameInput.getText().toString().trim().isEmpty()) {
            binding.firstNameLayout.setError(getString(R.string.validation_firstname));
            binding.firstNameInput.requestFocus();
        } else if (binding.lastNameInput.getText().toString().trim().isEmpty()) {
            binding.lastNameLayout.setError(getString(R.string.validation_lastname));
            binding.lastNameInput.requestFocus();
        } else if (binding.addressInput.getText().toString().trim().isEmpty()) {
            binding.addressLayout.setError(getString(R.string.validation_address));
            binding.addressInput.requestFocus();
        } else {
            submitProfile();
        }

    }

    private void submitProfile() {

        // Only first name, last name and address are sent. The driver id goes to
        // sendMultipartToPath rather than into the fields, and the image map stays null when no
        // usable photo was picked.
        ApiRequest apiRequest =new ApiRequest(this,"driver",3);
        apiRequest.selectServer(ApiClient.devUrl4002);
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new ProfileUpdateCallback(this));
        HashMap<String, String> params =new HashMap<>();
        params.put("first_name", binding.firstNameInput.getText().toString().trim());
        params.put("last_name", binding.lastNameInput.getText().toString().trim());
        params.put("address", binding.addressInput.getText().toString().trim());


        HashMap<String, File> imageParams =null;

        // Attach the picked image only when it is present on disk
        if(imageFile !=null && imageFile.exists()){
            imageParams=new HashMap<>();
            imageParams.put("image",imageFile);
        }

        apiRequest.sendMultipartToPath(params,imageParams,preferences.getStringOrEmpty("id"));

    }

    private void requestCameraPermissions() {

        // Camera and external-storage write permissions are requested in one call, and
        // EditProfilePermissionListener gets the combined outcome.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new EditProfilePermissionListener(this)).check();
    }


    /**
     * Uses only the first file, so an empty list throws at get(0). The file is compressed and the
     * result is kept in imageFile and shown as a circle. On IOException, imageFile and the preview
     * keep their previous state.
     */
    void uploadProfileImage(List<File> selectedImages) {

        AppLog.log("Path : " + selectedImages.get(0).getAbsolutePath());

        File file = selectedImages.get(0);
        try {
            imageFile = new Compressor(this).compressToFile(file);
            ImageLoader.loadCircleFile(Glide.with(this), imageFile, binding.profileImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
