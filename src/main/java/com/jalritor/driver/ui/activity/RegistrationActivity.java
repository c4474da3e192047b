/*
 * The registration form keeps its state in package-visible fields, such as the picked area and
 * operator indexes, the setup flags and uploadDocumentsModel, for the listener classes it hands
 * itself to. onCreate builds the toolbar, the terms text with two links and the inputs, then sends
 * the setup request. Submit runs validateInputs, makes sure a push token is stored, and calls
 * submitRegistration, which builds the parameter map and the image file map. The profile photo
 * comes through a Dexter permission check, a source chooser, PhotoPicker and compression; a
 * separate chain checks location settings and permission before reading the last location.
 */
package com.jalritor.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivityRegistrationBinding;
import com.jalritor.driver.ui.models.UploadDocumentsAPIModel;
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
import java.util.HashMap;
import java.util.List;

import app.base.ui.PermissionActivity;
import app.common.base.text.SpannableLinkBuilder;
import app.country.CountryPicker;
import app.country.model.Country;
import id.zelory.compressor.Compressor;

/**
 * One-screen sign-up: the profile form with operational area, operator and referral as the
 * company's setup reply (RegistrationResponseHandler) allows. With a default subscription the
 * driver is registered at once (RegistrationRequestCallback); otherwise the details go on to
 * SelectSubscriptionListActivity, where a plan is picked and the registration sent.
 */
public class RegistrationActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * Lets onActivityResult tell the location settings result apart; any other request code is
     * handed to PhotoPicker.
     */
    private static final int LOCATION_REQUEST_CODE = 1000;

    ActivityRegistrationBinding binding;
    CountryPicker countryPicker;
    String dialCode;
    Double latitude;
    Double longitude;
    /**
     * Set only by the setup reply; the area and operator dialogs and the submit step index into
     * its lists.
     */
    UploadDocumentsAPIModel uploadDocumentsModel;
    /**
     * -1 means nothing is picked; it is also given to the dialog as the checked item, where -1
     * shows no item checked.
     */
    int selectedOperationalAreaIndex = -1;
    /**
     * Same -1 rule as the area index, for the operator list.
     */
    int selectedOperatorIndex = -1;
    /** The setup reply's operator_enabled. */
    boolean locationEnabled;
    /**
     * When false, the area is neither demanded nor sent, even if one was picked.
     */
    boolean operationalAreaRequired;
    /** The setup reply's default_subscription: register without picking a plan. */
    boolean termsAccepted;
    /**
     * Created in onCreate; onDestroy uses it without a null check.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * Receives the updates that keep the last known location fresh; removed in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };
    /**
     * The compressed profile image; submission is refused while it is null, and it is the only
     * file sent.
     */
    private File userImage;
    /**
     * "0" marks the profile image as the picker's target; it also decides which options the
     * chooser lists and whether a picked image is kept.
     */
    private String imageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        // Created before the views and the setup request, so every later location call and
        // onDestroy find it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        setupToolbar();
        setupTermsText();
        setupViews();
        // Sent last; uploadDocumentsModel is filled only by its reply, and the area and operator
        // dialogs read that model.
        fetchRegistrationData();
    }

    @Override
    protected void onDestroy() {
        // Updates are removed before super.onDestroy so the callback gets nothing after the screen
        // is gone.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.create_profile);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new RegistrationBackClickListener(this));
    }

    private void setupTermsText() {
        // The sentence is joined from string resources with single spaces, and select below gets
        // the same resource strings, so the marked phrases are ones inserted here.
        String preTerm = getString(R.string.term_by_continue) + " " + getString(R.string.term_to) + " " + getString(R.string.term_terms_and_condition) + " " + getString(R.string.term_and) + " " + getString(R.string.term_privacy);
        SpannableLinkBuilder builder = SpannableLinkBuilder.with(this, preTerm);
        builder.into(binding.tvTerms, new RegistrationToastListener(this));
        // The builder works on its current selection, so each select must be followed by that
        // phrase's underline, colour and link before the next select.
        builder.select(getString(R.string.term_terms_and_condition));
        builder.underline();
        builder.setColor(R.color.colorTextPrimary);
        builder.setLink(ApiClient.altUrl);
        builder.select(getString(R.string.term_privacy));
        builder.underline();
        builder.setColor(R.color.colorTextPrimary);
        builder.setLink(ApiClient.tempUrl);
        // The builder itself is set as the text, only after both phrases are styled.
        binding.tvTerms.setText(builder);
    }

    private void setupViews() {
        // The flag shown comes from the same default country as on the login screen, but unlike
        // dialCode it is not kept.
        Country country = Country.getCountryByISO(AppConstants.sharedValue);
        dialCode = country.getDialCode();
        binding.ivCountryFlag.setImageResource(country.getFlag());
        binding.tvCountryCode.setText(dialCode);
        countryPicker = CountryPicker.newInstance(getString(R.string.select_country));
        countryPicker.setListener(new RegistrationAvatarCallback(this));

        // The password fields appear only when the config's auth_type is P (case ignored), and the
        // default O leaves them hidden; their visibility later decides whether a password is
        // validated and sent.
        if ("P".equalsIgnoreCase(preferences.getConfigString("auth_type", "O"))) {
            binding.tilNewPassword.setVisibility(View.VISIBLE);
            binding.tilConfirmPassword.setVisibility(View.VISIBLE);
            binding.etNewPassword.addTextChangedListener(new ErrorClearingWatcher(binding.etNewPassword, binding.tilNewPassword));
            binding.etConfirmPassword.addTextChangedListener(new ErrorClearingWatcher(binding.etConfirmPassword, binding.tilConfirmPassword));
        }
        binding.etFirstName.addTextChangedListener(new ErrorClearingWatcher(binding.etFirstName, binding.tilFirstName));
        binding.etLastName.addTextChangedListener(new ErrorClearingWatcher(binding.etLastName, binding.tilLastName));
        binding.etEmail.addTextChangedListener(new ErrorClearingWatcher(binding.etEmail, binding.tilEmail));
        binding.etAddress.addTextChangedListener(new ErrorClearingWatcher(binding.etAddress, binding.tilAddress));
        // One filter instance serves both name fields.
        RegistrationSpecialCharFilter filter = new RegistrationSpecialCharFilter(this);
        binding.etFirstName.setFilters(new InputFilter[]{filter});
        binding.etLastName.setFilters(new InputFilter[]{filter});

        binding.llCodePicker.setOnClickListener(this);
        binding.ivUserImage.setOnClickListener(this);
        binding.tvOperationalArea.setOnClickListener(this);
        binding.tvOperator.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        // The switch's checked state later decides whether an operator is demanded and sent.
        binding.operatorSwitch.setOnCheckedChangeListener(new RegistrationSwitchListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // Submission goes ahead only when validateInputs returns false.
                if (!validateInputs()) {
                    // A token is fetched only when none is stored; otherwise the stored one
                    // becomes device_id at once.
                    if (TextUtils.isEmpty(preferences.getFcmToken())) {
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnCompleteListener(new RegistrationFcmTokenListener(this));
                    } else {
                        submitRegistration();
                    }
                }
                break;
            case R.id.ivUserImage:
                // Set before the permission check so that both the chooser and the picked image
                // are tied to the profile photo.
                imageSource = "0";
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new RegistrationPhotoPermissionListener(this)).check();
                break;
            case R.id.tvOperationalArea:
                showOperationalAreaDialog();
                break;
            case R.id.tvOperator:
                showOperatorDialog();
                break;
            case R.id.llCodePicker:
                // Same guard as on the login screen against adding the picker twice.
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.findFragmentByTag("COUNTRY_PICKER") == null) {
                    countryPicker.show(fragmentManager, "COUNTRY_PICKER");
                }
                break;
        }
    }

    /** The company's sign-up setup: areas, operators, documents and the flags that use them. */
    private void fetchRegistrationData() {
        ApiRequest apiRequest = new ApiRequest(this, "company/operation_area", 1, false);
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setResponseListener(new RegistrationResponseHandler(this));
        // Sent with an empty map: the setup request carries no parameters.
        apiRequest.send(new HashMap<String, String>());
    }

    /** The operators of the newly picked operational area. */
    final void fetchDocumentTypesForArea() {
        HashMap<String, String> params = new HashMap<>();
        // Takes the area at selectedOperationalAreaIndex, so a pick must be stored before this
        // call; with -1 the get would throw.
        params.put("company_id", uploadDocumentsModel.getOperationalAreaList().get(selectedOperationalAreaIndex).getCompanyId());
        ApiRequest apiRequest = new ApiRequest(this, "operator", 1);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new RegistrationOperatorResponseHandler(this));
        apiRequest.send(params);
    }

    private void showOperationalAreaDialog() {
        // Names are listed in model order, so a dialog position is directly the index into
        // getOperationalAreaList.
        List<UploadDocumentsAPIModel.OperationalArea> areas = uploadDocumentsModel.getOperationalAreaList();
        String[] names = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getCompanyName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_operational_area)
                .setSingleChoiceItems(names, selectedOperationalAreaIndex, new RegistrationOperationalAreaListener(this))
                .show();
    }

    private void showOperatorDialog() {
        // Same order rule: a picked position is the index into getOperatorList.
        List<UploadDocumentsAPIModel.Operator> operators = uploadDocumentsModel.getOperatorList();
        String[] names = new String[operators.size()];
        for (int i = 0; i < operators.size(); i++) {
            names[i] = operators.get(i).getFullName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_operator)
                .setSingleChoiceItems(names, selectedOperatorIndex, new RegistrationOperatorSelectListener(this))
                .show();
    }

    // Returns true when an input is invalid; the first problem found is reported.
    private boolean validateInputs() {
        // Checks run in form order and stop at the first failure: e.g. an empty last name together
        // with a bad email reports only the last name.
        if (binding.etFirstName.getText().toString().trim().isEmpty()) {
            return fieldError(binding.tilFirstName, binding.etFirstName, R.string.validation_firstname);
        }
        if (binding.etLastName.getText().toString().trim().isEmpty()) {
            return fieldError(binding.tilLastName, binding.etLastName, R.string.validation_lastname);
        }
        String email = binding.etEmail.getText().toString().trim();
        if (email.isEmpty()) {
            return fieldError(binding.tilEmail, binding.etEmail, R.string.validation_email);
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fieldError(binding.tilEmail, binding.etEmail, R.string.validation_invalid_email);
        }
        if (TextUtils.isEmpty(dialCode)) {
            return message(R.string.validation_country_code);
        }
        String phone = binding.etPhone.getText().toString().trim();
        // Phone problems show in a snackbar, not on the field; under 8 characters, e.g. 7 digits,
        // is refused.
        if (phone.isEmpty()) {
            return message(R.string.validation_phone);
        }
        if (phone.length() < 8) {
            return message(R.string.validation_invalid_phone);
        }
        if (binding.etAddress.getText().toString().trim().isEmpty()) {
            return fieldError(binding.tilAddress, binding.etAddress, R.string.validation_address);
        }
        // Password rules apply only when the fields were made visible for auth_type P.
        if (binding.tilNewPassword.getVisibility() == View.VISIBLE) {
            String password = binding.etNewPassword.getText().toString().trim();
            if (password.isEmpty()) {
                return fieldError(binding.tilNewPassword, binding.etNewPassword, R.string.validation_new_password);
            }
            if (!AppUtils.isValidPassword(password)) {
                return fieldError(binding.tilNewPassword, binding.etNewPassword, R.string.validation_invalid_password_reg_ex);
            }
            String confirm = binding.etConfirmPassword.getText().toString().trim();
            if (confirm.isEmpty()) {
                return fieldError(binding.tilConfirmPassword, binding.etConfirmPassword, R.string.validation_confirm_password);
            }
            // Both sides are trimmed, so trailing spaces alone never cause a mismatch.
            if (!confirm.equals(password)) {
                return fieldError(binding.tilConfirmPassword, binding.etConfirmPassword, R.string.validation_con_password_not_match);
            }
        }
        // Demanded only when the setup reply marked the area as required.
        if (operationalAreaRequired && selectedOperationalAreaIndex == -1) {
            return message(R.string.validation_operational_area);
        }
        // An operator is demanded only while the switch is on.
        if (binding.operatorSwitch.isChecked() && selectedOperatorIndex == -1) {
            return message(R.string.validation_operator);
        }
        // Checked last, so this snackbar appears only once every text field has passed.
        if (userImage == null) {
            return message(R.string.select_user_image);
        }
        return false;
    }

    /**
     * Sets the error on the layout and focuses the field; it always returns true, so
     * validateInputs can return the call as its invalid result.
     */
    private boolean fieldError(com.google.android.material.textfield.TextInputLayout layout, View field, int messageRes) {
        layout.setError(getString(messageRes));
        field.requestFocus();
        return true;
    }

    /**
     * Always true for the same reason; used for inputs that have no text layout of their own.
     */
    private boolean message(int messageRes) {
        snackbarHelper.show(binding.submitButton, getString(messageRes));
        return true;
    }

    final void submitRegistration() {
        // Values are read and trimmed again here, matching what validateInputs checked.
        HashMap<String, String> params = new HashMap<>();
        params.put("first_name", binding.etFirstName.getText().toString().trim());
        params.put("last_name", binding.etLastName.getText().toString().trim());
        params.put("email", binding.etEmail.getText().toString().trim());
        params.put("phone_no", binding.etPhone.getText().toString().trim());
        params.put("dial_code", dialCode);
        params.put("address", binding.etAddress.getText().toString().trim());
        params.put("device_id", preferences.getFcmToken());
        params.put("device_type", "A");
        // Device details are sent only with READ_PHONE_STATE granted; without it the request
        // leaves out all four keys.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            params.put("device_info", AppUtils.getDeviceInfo(this));
            params.put("app_version", "1.1.11");
            params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            // Guarded so the map never holds a null manufacturer.
            params.put("manufacturer", Build.MANUFACTURER == null ? "" : Build.MANUFACTURER);
        }
        // Sent only when the area is required and picked, mirroring validation.
        if (operationalAreaRequired && selectedOperationalAreaIndex != -1) {
            params.put("operational_area_id", uploadDocumentsModel.getOperationalAreaList().get(selectedOperationalAreaIndex).getCompanyId());
        }
        // Sent only while the switch is on and an operator is picked.
        if (binding.operatorSwitch.isChecked() && selectedOperatorIndex != -1) {
            params.put("operator_id", uploadDocumentsModel.getOperatorList().get(selectedOperatorIndex).getId());
        }
        // The referral code goes only when the config's referral_enabled is Y (case ignored) and
        // the field is not blank; otherwise the key is left out.
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("referral_enabled")) && !TextUtils.isEmpty(binding.etReferralCode.getText().toString().trim())) {
            params.put("referral_code", binding.etReferralCode.getText().toString().trim());
        }
        // The password is sent exactly when it was validated, since both depend on the field's
        // visibility.
        if (binding.tilNewPassword.getVisibility() == View.VISIBLE) {
            params.put("password", binding.etNewPassword.getText().toString().trim());
        }
        HashMap<String, File> files = new HashMap<>();
        // When reached from onClick, validation has already refused a null image.
        files.put("image", userImage);

        if (termsAccepted) {
            ApiRequest apiRequest = new ApiRequest(this, "driver", false);
            // Sent as multipart because the request carries the image file.
            apiRequest.selectServer(ApiClient.devUrl4002);
            apiRequest.setResponseListener(new RegistrationRequestCallback(this));
            apiRequest.sendMultipart(params, files);
        } else {
            Intent intent = new Intent(this, SelectSubscriptionListActivity.class);
            // HashMap and File are both Serializable, so both maps can travel as extras; the next
            // screen must read them back under params and stringFileHashMap.
            intent.putExtra("params", params);
            intent.putExtra("stringFileHashMap", files);
            startActivity(intent);
        }
    }

    /** The photo chooser: camera and gallery for the profile image, plus a file for others. */
    public void showPhotoSourceDialog() {
        String[] items;
        // The profile photo offers camera and gallery; any other source adds the pdf option as a
        // third item, so positions 0 and 1 mean the same in both lists.
        if ("0".equalsIgnoreCase(imageSource)) {
            items = new String[]{getString(R.string.check_in_detail_option_camera), getString(R.string.check_in_detail_option_gallery)};
        } else {
            items = new String[]{getString(R.string.check_in_detail_option_camera), getString(R.string.check_in_detail_option_gallery), getString(R.string.pdf)};
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.check_option))
                .setItems(items, new RegistrationPhotoSourceListener(this))
                .show();
    }

    public void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.go_permission_settings)
                .setPositiveButton(R.string.str_go_settings, new RegistrationRetryClickListener(this))
                .setNegativeButton(R.string.str_cancel, new RegistrationDialogDismissListener(this))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code; anything other than the location code is treated
        // as a photo picker result.
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Only an accepted settings change, with fine location already granted, restarts the
            // permission flow; a declined dialog ends the flow here.
            if (resultCode == RESULT_OK && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            }
        } else {
            PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new RegistrationPhotoPickerCallback(this));
        }
    }

    private void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new RegistrationLocationPermissionListener(this)).check();
    }

    private LocationRequest createLocationRequest() {
        // High-accuracy updates every 10 s, never faster than every 5 s; the settings check and
        // the updates use this same request, so they agree.
        LocationRequest request = new LocationRequest();
        request.setInterval(10000);
        request.setFastestInterval(5000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    public void checkLocationSettings() {
        // Success means the device settings can meet this request; the outcome goes to the two
        // listeners.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new RegistrationLocationSuccessListener(this));
        task.addOnFailureListener(new RegistrationLocationFailureListener(this));
    }

    final void fetchLastLocation() {
        // Without fine location it returns quietly: nothing is requested and only a debug line is
        // logged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.debug("Permission Check");
            return;
        }
        try {
            // Updates arrive on the main looper and keep running until onDestroy removes them.
            locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
            // The last known location can be stale or absent; the result goes to the complete
            // listener and any failure to the error listener.
            Task<Location> lastLocation = locationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new RegistrationLocationCompleteListener(this));
            lastLocation.addOnFailureListener(new RegistrationLocationErrorListener(this));
        } catch (SecurityException e) {
            hideProgressDialog();
            AppLog.error("Exception: " + e.getMessage());
        }
    }

    /** The first picked image, compressed, becomes the profile image. */
    final void handleSelectedImage(List<File> files) {
        try {
            // Only the first file is used, e.g. of three picked, two are ignored; an empty list
            // makes get throw.
            File file = new Compressor(this).compressToFile(files.get(0));
            // Compression runs for any source, but only a profile pick is kept and shown.
            if ("0".equalsIgnoreCase(imageSource)) {
                userImage = file;
                ImageLoader.loadCircleFile(Glide.with(this), file, binding.ivUserImage);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
