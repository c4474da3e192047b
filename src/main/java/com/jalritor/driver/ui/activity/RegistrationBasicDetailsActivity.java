/*
 * Builds a driver's first registration from these inputs: name, email, phone with dial code,
 * address and a compressed profile photo. Stored config flags can add a referral code, a password,
 * an operational area and an operator. onCreate reads the intent extras, prefilling name and email
 * when a token extra is present, then sets up the toolbar, the terms links, the field listeners
 * and the default country code. It may also start requests for operators, operational areas and
 * the device token. Tapping Next runs validateInputs; on success prepareSubmission makes sure a
 * device token exists, and submitRegistration then sends a multipart "driver" request with the
 * photo under "image". The location helpers share one LocationRequest and report through separate
 * listener objects.
 */
package com.jalritor.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.base.ui.PermissionActivity;
import app.common.base.text.SpannableLinkBuilder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.RegistrationBasicDetailsBinding;
import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.ui.models.OperationalAreaAPIModel;
import com.telteren.core.ui.models.OperatorAPIModel;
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
import app.country.CountryPicker;
import app.country.model.Country;
import com.bumptech.glide.Glide;
import id.zelory.compressor.Compressor;

public class RegistrationBasicDetailsActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * onActivityResult treats only locationRequestCode specially. Every other result code, this
     * one included, is passed to PhotoPicker.
     */
    private final int locationRequestCode = 1000;
    private final int imageRequestCode = 105;
    RegistrationBasicDetailsBinding binding;
    Double latitude;
    Double longitude;
    CountryPicker countryPicker;
    /**
     * Seeded from the default country in setupCountryCode. validateInputs rejects an empty value,
     * and submitRegistration sends it as dial_code.
     */
    String dialCode;
    /**
     * Saved into the state bundle under "easy_image_photos_list" in onSaveInstanceState.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    private boolean isRequesting = false;
    private boolean isSubmitting = false;
    private boolean isProcessing = false;
    private FusedLocationProviderClient locationClient;
    /**
     * Receives the updates that keep the last known location fresh; removed in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };
    /**
     * Holds the compressed file of the picked photo, and is set only when imageSource is "0".
     * validateInputs requires it, and submitRegistration uploads it as "image".
     */
    private File userImage;

    private String imageUrl;
    private String token;
    OperationalAreaAPIModel operationalAreaModel;
    OperatorAPIModel operatorModel;
    /**
     * -1 means no area has been chosen yet. The value is also the preselected item passed to
     * setSingleChoiceItems, where -1 leaves nothing checked.
     */
    int selectedOperationalAreaIndex = -1;
    int selectedOperatorIndex = -1;
    /**
     * Set to "0" when the profile image frame is tapped. That value picks the two-option photo
     * dialog and makes onImagesPicked keep the result as the profile photo.
     */
    private String imageSource;
    private String email;
    private String lastName;
    private String firstName;
    private String socialType;

    // Only checked when the password fields are shown (password based auth).
    private boolean validatePasswords() {
        // Like validateInputs, returns true at the first failure. When the password fields are
        // hidden it always returns false.
        if (binding.tilNewPassword.getVisibility() == View.VISIBLE) {
            if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
                binding.tilNewPassword.setError(getString(R.string.validation_new_password));
                binding.etNewPassword.requestFocus();
                return true;
            }
            // The rule is applied to the trimmed text, so leading or trailing spaces never count
            // toward it.
            if (!AppUtils.isValidPassword(binding.etNewPassword.getText().toString().trim())) {
                binding.tilNewPassword.setError(getString(R.string.validation_invalid_password_reg_ex));
                binding.etNewPassword.requestFocus();
                return true;
            }

            if (binding.etConfirmPassword.getText().toString().trim().isEmpty()) {
                binding.tilConfirmPassword.setError(getString(R.string.validation_confirm_password));
                binding.etConfirmPassword.requestFocus();
                return true;
            }

            // Both values are trimmed before comparing, so "abc1" and "abc1 " count as a match.
            if (!binding.etConfirmPassword.getText().toString().trim().equals(binding.etNewPassword.getText().toString().trim())) {
                binding.tilConfirmPassword.setError(getString(R.string.validation_con_password_not_match));
                binding.etConfirmPassword.requestFocus();
                return true;
            }
        }
        return false;
    }

    private void setupTermsText() {
        // The parts are joined with single spaces so that the terms phrase and the privacy phrase
        // appear word for word inside the sentence, where the select calls below can find them.
        String preTerm = getString(R.string.term_by_continue) + " " + getString(R.string.term_to) + " " + getString(R.string.term_terms_and_condition) + " " + getString(R.string.term_and) + " " + getString(R.string.term_privacy);
        SpannableLinkBuilder builder = SpannableLinkBuilder.with(this, preTerm);
        builder.into(binding.tvTerms, new RegistrationBasicDetailsToastListener(this));
        // Two select blocks follow. The first underlines, colours and links the terms phrase to
        // ApiClient.altUrl, and the second does the same for the privacy phrase with
        // ApiClient.tempUrl.
        builder.select(getString(R.string.term_terms_and_condition));
        builder.underline();
        builder.setColor(R.color.colorTextPrimary);
        builder.setLink(ApiClient.altUrl);
        builder.select(getString(R.string.term_privacy));
        builder.underline();
        builder.setColor(R.color.colorTextPrimary);
        builder.setLink(ApiClient.tempUrl);

        binding.tvTerms.setText(builder);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When locationRequestCode comes back with RESULT_OK and fine location granted, the
        // permission flow starts again. Any other outcome for that code is dropped.
        if (requestCode == locationRequestCode) {
            if (resultCode == RESULT_OK && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            }
        } else {
            // Every other request code goes to PhotoPicker together with a PhotoPickerCallback
            // bound to this activity.
            PhotoPicker.handleActivityResult(requestCode, resultCode, data, this, new PhotoPickerCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnNext:
                if (!validateInputs()) {
                    prepareSubmission();
                }
                break;

            case R.id.flUserImage:
                // The source is set before camera and storage permissions are requested, so the
                // later steps treat the picked file as the profile photo.
                imageSource = "0";
                requestImagePermissions();
                break;

            case R.id.etOperationalArea:
            case R.id.tilOperationalArea:
                showOperationalAreaDialog();
                break;

            case R.id.etOperator:
            case R.id.tilOperator:
            case R.id.flSelectOperator:
                // The operator frame only flips the switch, and the switch's change listener
                // handles the rest. The two operator fields open the chooser instead.
                if (view.getId() == R.id.flSelectOperator) {
                    binding.switchOperator.setChecked(!binding.switchOperator.isChecked());
                } else {
                    showOperatorDialog();
                }
                break;

            case R.id.llCodePicker:
                showCountryPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_basic_details);
        // Created before the setup calls run. onDestroy removes locationCallback through this
        // client, so it must exist in every created instance.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs after the binding is set, because fillPrefilledFields writes into the binding's
        // views.
        readIntentExtras();
        setupToolbar();
        setupTermsText();
        setupViews();
        setupCountryCode();

        // Operators are fetched only when the "operator_enabled" config is "Y" in any case.
        // AppUtils.apiVersion is passed as the company id.
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("operator_enabled"))) {
            fetchOperators(AppUtils.apiVersion);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the updates that fetchLastLocation registered with this callback.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("easy_image_photos_list", imageFiles);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the animations it is given and always passes the slide-in-right and
        // slide-out-left pair to the superclass.
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    final void fetchOperators(String companyId) {
        // Sent to the devUrl4000 server with only company_id as a parameter. OperatorListCallback
        // receives the operator list.
        ApiRequest operatorRequest = new ApiRequest(this, "operator", 1);
        operatorRequest.selectServer(ApiClient.devUrl4000);
        operatorRequest.setResponseListener(new OperatorListCallback(this));

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("company_id", companyId);
        operatorRequest.send(paramMap);
    }

    // Registration needs a device token; fetch it first when none is stored yet.
    private void prepareSubmission() {
        // When no token is stored, the flow continues in FirebaseTokenListener once Firebase
        // answers. Otherwise registration is sent at once.
        if (TextUtils.isEmpty(preferences.getFcmToken())) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new FirebaseTokenListener(this));
        } else {
            submitRegistration();
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest finalRequest = new LocationRequest();
        // Updates every 10 s, never faster than 5 s, at high accuracy. checkLocationSettings
        // checks the device settings against this same request.
        finalRequest.setInterval(10000);
        finalRequest.setFastestInterval(5000);
        finalRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return finalRequest;
    }

    /**
     * Without fine location permission it only logs a message. With permission it starts updates
     * on the main looper and asks for the last known location, handing completion to
     * LocationCompleteListener and failure to NoInternetFailureListener.
     */
    final void fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.debug("Permission Check");
        } else {
            try {
                locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
                Task<Location> lastLocation = locationClient.getLastLocation();
                lastLocation.addOnCompleteListener(new LocationCompleteListener(this));
                lastLocation.addOnFailureListener(new NoInternetFailureListener(this));
            } catch (SecurityException e) {
                hideProgressDialog();
                Log.e("Exception: %s", e.getMessage());
            }
        }
    }

    /**
     * Called from setupViews only when no token is stored. The result goes to
     * FirebaseTokenSaveListener.
     */
    private void fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new FirebaseTokenSaveListener(this));
    }

    private void fetchOperationalAreas() {
        // Sent to the devUrl4001 server with an empty parameter map. OperationalAreaCallback
        // receives the list that showOperationalAreaDialog later reads.
        ApiRequest dataRequest = new ApiRequest(this, "company/operation_area", 1);
        dataRequest.selectServer(ApiClient.devUrl4001);
        dataRequest.setResponseListener(new OperationalAreaCallback(this));
        dataRequest.send(new HashMap<>());
    }

    private void requestLocationPermission() {
        AppLog.info("finding location for register");

        // Fine and coarse location are requested together in one check, and the outcome goes to
        // RegistrationPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new RegistrationPermissionListener(this)).check();
    }

    private void requestImagePermissions() {
        // Camera and external storage are requested together, and the outcome goes to
        // RegistrationBasicDetailsPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new RegistrationBasicDetailsPermissionListener(this)).check();
    }

    private void setupCountryCode() {
        // The default country is looked up by the ISO code in AppConstants.sharedValue. Its dial
        // code seeds dialCode, and its flag and code fill the picker row.
        Country selectedCountry = Country.getCountryByISO(AppConstants.sharedValue);
        dialCode = selectedCountry.getDialCode();
        int countryFlagId = selectedCountry.getFlag();
        binding.ivCountryFlag.setImageResource(countryFlagId);
        binding.tvDialCode.setText(dialCode);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.tvTitle.setText(R.string.create_profile);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BasicDetailsBackClickListener(this));
    }

    private void setupViews() {
        if (TextUtils.isEmpty(preferences.getFcmToken())) {
            fetchFirebaseToken();
        }

        // The referral field appears only when "referral_enabled" is "Y". submitRegistration
        // checks the same flag before sending referral_code.
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("referral_enabled"))) {
            binding.tilReferralCode.setVisibility(View.VISIBLE);
        }

        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("operational_area_enabled"))) {
            fetchOperationalAreas();
        }

        // "P" means password based auth, so the password fields are shown.
        if ("P".equalsIgnoreCase(preferences.getConfigString("auth_type", "O"))) {
            binding.tilNewPassword.setVisibility(View.VISIBLE);
            binding.tilConfirmPassword.setVisibility(View.VISIBLE);


            // The password watchers are added only on this branch, together with showing the
            // fields.
            binding.etNewPassword.addTextChangedListener(new ErrorClearingWatcher(binding.etNewPassword, binding.tilNewPassword));
            binding.etConfirmPassword.addTextChangedListener(new ErrorClearingWatcher(binding.etConfirmPassword, binding.tilConfirmPassword));
        }


        binding.etFirstName.addTextChangedListener(new ErrorClearingWatcher(binding.etFirstName, binding.tilFirstName));
        binding.etLastName.addTextChangedListener(new ErrorClearingWatcher(binding.etLastName, binding.tilLastName));
        binding.etEmail.addTextChangedListener(new ErrorClearingWatcher(binding.etEmail, binding.tilEmail));
        binding.etAddress.addTextChangedListener(new ErrorClearingWatcher(binding.etAddress, binding.tilAddress));
        binding.etPhone.addTextChangedListener(new ErrorClearingWatcher(binding.etAddress, binding.tilAddress));
        binding.etOperationalArea.addTextChangedListener(new ErrorClearingWatcher(binding.etOperationalArea, binding.tilOperationalArea));
        binding.etOperator.addTextChangedListener(new ErrorClearingWatcher(binding.etOperator, binding.tilOperator));

        binding.llCodePicker.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.flUserImage.setOnClickListener(this);
        binding.flSelectOperator.setOnClickListener(this);
        binding.etOperator.setOnClickListener(this);
        binding.tilOperator.setOnClickListener(this);
        binding.etOperationalArea.setOnClickListener(this);
        binding.tilOperationalArea.setOnClickListener(this);
        // The operator switch gets a change listener instead of going through onClick.
        binding.switchOperator.setOnCheckedChangeListener(new VisibilityToggleListener(this));

        // One filter instance is shared by the first-name and last-name fields.
        SpecialCharInputFilter filterAlpha = new SpecialCharInputFilter(this);
        binding.etFirstName.setFilters(new InputFilter[]{filterAlpha});
        binding.etLastName.setFilters(new InputFilter[]{filterAlpha});

        // The picker is created once here and reused by every showCountryPicker call, and its
        // listener receives the chosen country.
        countryPicker = CountryPicker.newInstance(getString(R.string.select_country));
        countryPicker.setListener(new BasicDetailsSelectionListener(this));
    }

    private void showCountryPicker() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The picker is shown only when neither the "COUNTRY_PICKER" tag nor the
            // "COUNTRY_PICKER_CODE" tag is already present, so repeated taps do not stack dialogs.
            // Any exception is printed and otherwise ignored.
            if (fragmentManager.findFragmentByTag("COUNTRY_PICKER") == null && fragmentManager.findFragmentByTag("COUNTRY_PICKER_CODE") == null) {
                countryPicker.show(fragmentManager, "COUNTRY_PICKER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOperationalAreaDialog() {
        // Returns with no dialog until the operational area list has loaded.
        if (operationalAreaModel == null || operationalAreaModel.getOperationalAreaList() == null) {
            return;
        }
        List<OperationalAreaAPIModel.OperationalArea> areaList = operationalAreaModel.getOperationalAreaList();
        // Each array slot holds the item at the same list index, so a checked position can be used
        // directly as an index into the list, as submitRegistration does.
        String[] areaArray = new String[areaList.size()];

        for (int index = 0; index < areaList.size(); index++) {
            areaArray[index] = areaList.get(index).getCompanyName();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.select_operational_area);
        dialogBuilder.setSingleChoiceItems(areaArray, selectedOperationalAreaIndex, new OperationalAreaDialogListener(this));

        AlertDialog operationalDialog = dialogBuilder.create();
        operationalDialog.show();
    }

    private void showOperatorDialog() {
        List<OperatorAPIModel.Operator> operatorList = operatorModel.getOperatorList();
        // Names are placed in list order, the same mapping submitRegistration relies on when it
        // reads operator_id at selectedOperatorIndex.
        String[] operatorArray = new String[operatorList.size()];

        for (int index = 0; index < operatorList.size(); index++) {
            operatorArray[index] = operatorList.get(index).getName();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.select_operator);
        dialogBuilder.setSingleChoiceItems(operatorArray, selectedOperatorIndex, new OperatorDialogListener(this));

        AlertDialog operatorDialog = dialogBuilder.create();
        operatorDialog.show();
    }

    // Returns true when any input is invalid; the first problem found is reported.
    private boolean validateInputs() {
        // Checks stop at the first failure, and each text value is trimmed before it is tested.
        if (binding.etFirstName.getText().toString().trim().isEmpty()) {
            binding.tilFirstName.setError(getString(R.string.validation_firstname));
            binding.etFirstName.requestFocus();
            return true;
        }

        if (binding.etLastName.getText().toString().trim().isEmpty()) {
            binding.tilLastName.setError(getString(R.string.validation_lastname));
            binding.etLastName.requestFocus();
            return true;
        }

        if (binding.etEmail.getText().toString().trim().isEmpty()) {
            binding.tilEmail.setError(getString(R.string.validation_email));
            binding.etEmail.requestFocus();
            return true;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.getText().toString().trim()).matches()) {
            binding.tilEmail.setError(getString(R.string.validation_invalid_email));
            binding.etEmail.requestFocus();
            return true;
        }

        // Dial code and phone problems go to a snackbar anchored on Next, not to an input layout
        // error.
        if (TextUtils.isEmpty(dialCode)) {
            snackbarHelper.show(binding.btnNext, getString(R.string.validation_country_code));
            return true;
        }

        if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
            snackbarHelper.show(binding.btnNext, getString(R.string.validation_phone));
            binding.etPhone.requestFocus();
            return true;
        }

        // The trimmed phone needs at least 8 characters: "1234567" fails here and "12345678"
        // passes.
        if (binding.etPhone.getText().toString().trim().length() < 8) {
            snackbarHelper.show(binding.btnNext, getString(R.string.validation_invalid_phone));
            binding.etPhone.requestFocus();
            return true;
        }

        if (binding.etAddress.getText().toString().trim().isEmpty()) {
            binding.tilAddress.setError(getString(R.string.validation_address));
            binding.etAddress.requestFocus();
            return true;
        }

        if (validatePasswords()) {
            return true;
        }


        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("operational_area_enabled"))) {
            // An area must be chosen only when the flag is "Y" and a non-empty list has loaded. If
            // the list never loaded, no choice is demanded.
            if (operationalAreaModel != null && operationalAreaModel.getOperationalAreaList() != null && !operationalAreaModel.getOperationalAreaList().isEmpty() && selectedOperationalAreaIndex == -1) {
                binding.tilOperationalArea.setError(getString(R.string.validation_operational_area));
                return true;
            }
        }

        // An operator is required only when the flag is "Y" and the operator field is visible.
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("operator_enabled")) && binding.tilOperator.getVisibility() == View.VISIBLE && selectedOperatorIndex == -1) {
            binding.tilOperator.setError(getString(R.string.validation_operator));
            return true;
        }

        // The photo is checked last, so it is reported only after every text field has passed.
        if (userImage == null) {
            snackbarHelper.show(binding.btnNext, getString(R.string.select_user_image));
            return true;
        }

        return false;
    }

    /**
     * Each extra is read only when present, and any field without an extra stays null.
     */
    public void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("fname")) {
                firstName = getIntent().getExtras().getString("fname");
            }
            if (getIntent().getExtras().containsKey("lname")) {
                lastName = getIntent().getExtras().getString("lname");
            }
            if (getIntent().getExtras().containsKey("email")) {
                email = getIntent().getExtras().getString("email");
            }
            if (getIntent().getExtras().containsKey("socialType")) {
                socialType = getIntent().getExtras().getString("socialType");
            }
            if (getIntent().getExtras().containsKey("image")) {
                imageUrl = getIntent().getExtras().getString("image");
            }
            // Prefilling happens only when a "token" extra is present, even if name or email
            // extras arrive without one.
            if (getIntent().getExtras().containsKey("token")) {
                token = getIntent().getExtras().getString("token");
                fillPrefilledFields();
            }
        }
    }

    public void showPhotoSourceDialog() {
        String[] items;
        // Source "0" offers camera and gallery. Any other value adds a PDF option as a third item.
        if ("0".equalsIgnoreCase(imageSource)) {
            items = new String[]{getString(R.string.check_in_detail_option_camera), getString(R.string.check_in_detail_option_gallery)};

        } else {
            items = new String[]{getString(R.string.check_in_detail_option_camera), getString(R.string.check_in_detail_option_gallery), getString(R.string.pdf)};

        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.check_option));
        dialogBuilder.setItems(items, new PhotoSourceDialogListener(this));
        dialogBuilder.show();
    }

    public void fillPrefilledFields() {
        // A missing extra leaves the value null, and setText shows null as empty text.
        binding.etFirstName.setText(firstName);
        binding.etLastName.setText(lastName);
        binding.etEmail.setText(email);

    }

    final void submitRegistration() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("first_name", binding.etFirstName.getText().toString().trim());
        hashMap.put("last_name", binding.etLastName.getText().toString().trim());
        hashMap.put("email", binding.etEmail.getText().toString().trim());
        hashMap.put("phone_no", binding.etPhone.getText().toString().trim());
        hashMap.put("dial_code", dialCode);
        hashMap.put("address", binding.etAddress.getText().toString().trim());
        // On the path through prepareSubmission, a token is stored before this runs, because an
        // empty one is fetched first.
        hashMap.put("device_id", preferences.getFcmToken());
        hashMap.put("device_type", "A");
        // Device info, app version, OS level and manufacturer are sent only when READ_PHONE_STATE
        // is granted. A null Build.MANUFACTURER is sent as "".
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            hashMap.put("device_info", AppUtils.getDeviceInfo(this));
            hashMap.put("app_version", "1.1.11");
            hashMap.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = "";
            }
            hashMap.put("manufacturer", manufacturer);
        }

        // The area UUID is read at the chosen index, and only when the flag is "Y" and a choice
        // has been made.
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("operational_area_enabled")) && selectedOperationalAreaIndex != -1) {
            hashMap.put("operational_area_id", operationalAreaModel.getOperationalAreaList().get(selectedOperationalAreaIndex).getCompanyUUID());
        }

        // operator_id is added whenever the operator field is visible, taken from the operator
        // list at selectedOperatorIndex.
        if (binding.tilOperator.getVisibility() == View.VISIBLE) {
            hashMap.put("operator_id", operatorModel.getOperatorList().get(selectedOperatorIndex).getId());
        }
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("referral_enabled")) && !TextUtils.isEmpty(binding.etReferralCode.getText().toString().trim())) {
            hashMap.put("referral_code", binding.etReferralCode.getText().toString().trim());
        }
        // The password is sent only when the password fields are visible, the same condition
        // validatePasswords uses.
        if (binding.tilNewPassword.getVisibility() == View.VISIBLE) {
            hashMap.put("password", binding.etNewPassword.getText().toString().trim());
        }

        HashMap<String, File> fileHashMap = new HashMap<>();
        fileHashMap.put("image", userImage);

        // Sent as multipart so the photo file travels in the same request as the text fields.
        // BasicDetailsRegisterCallback gets the reply.
        ApiRequest registrationRequest = new ApiRequest(this, "driver", false);
        registrationRequest.selectServer(ApiClient.devUrl4002);
        registrationRequest.setResponseListener(new BasicDetailsRegisterCallback(this));
        registrationRequest.sendMultipart(hashMap, fileHashMap);
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(R.string.go_permission_settings);
        adb.setPositiveButton(R.string.str_go_settings, new BasicDetailsCancelListener(this));
        adb.setNegativeButton(R.string.str_cancel, new BasicDetailsDialogOkListener(this));
        adb.show();
    }

    public void checkLocationSettings() {
        // Device settings are checked against the same request that fetchLastLocation uses.
        // Success goes to LocationSettingsSuccessListener and failure to
        // ResolutionFailureListener.
        LocationRequest locationRequest = createLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> settingsResponseTask = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        settingsResponseTask.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        settingsResponseTask.addOnFailureListener(new ResolutionFailureListener(this));
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, RegistrationBasicDetailsActivity.class);
        activity.startActivity(intent);
    }

    void onImagesPicked(List<File> imageFileList) {
        AppLog.debug("Path : " + ((File) imageFileList.get(0)).getAbsolutePath());
        // Only the first picked file is used, and any others in the list are ignored.
        File imageFile = imageFileList.get(0);
        try {
            // Compress the picked image before it is used and uploaded.
            final File outputFile = new Compressor(this).compressToFile(imageFile);

            // The compressed file is kept and shown as a circle in ivUserImage only when the
            // source is "0". For any other source it is not stored.
            if ("0".equalsIgnoreCase(imageSource)) {
                userImage = outputFile;
                ImageLoader.loadCircleFile(Glide.with(this), outputFile, binding.ivUserImage);

            }

        } catch (IOException e) {
            // If compression throws an IOException, the stack trace is printed and userImage keeps
            // its earlier value.
            e.printStackTrace();
        }
    }
}
