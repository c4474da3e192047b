/*
 * Collects a driver's phone number and country dial code and sends a password-reset request.
 * onCreate fills the fields from the launching intent (see start), asks for the phone-state
 * permission, sets up the toolbar, and falls back to a default country when no dial code arrived.
 * The Go button validates the number and sends it with the current dialCode. The country row opens
 * a picker whose callback updates dialCode and flagResId, and ForgotPasswordRequestCallback
 * handles the server's reply.
 */
package com.jalritor.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.base.ui.PermissionActivity;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ForgotPasswordBinding;
import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppConstants;

import java.util.HashMap;
import androidx.appcompat.app.ActionBar;
import app.country.CountryPicker;
import app.country.model.Country;

public class ForgotPasswordActivity extends PermissionActivity implements View.OnClickListener {
    ForgotPasswordBinding binding;
    CountryPicker countryPicker;
    /**
     * Dial code sent with the reset request; initViews can set it to null when the intent lacks
     * the extra, and onCreate treats null like empty.
     */
    String dialCode = "";
    /**
     * Drawable id of the flag on screen; it is -1 when the intent carries no flagResourceID.
     */
    int flagResId;

    private void sendResetRequest() {
        ApiRequest apiRequest = new ApiRequest(this, "user/forgotpassword", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new ForgotPasswordRequestCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", binding.etPhone.getText().toString().trim());
        params.put("dial_code", dialCode);
        params.put("user_type", "D");
        // auth_type comes from config and defaults to "O" when unset; LoginWithPhoneApiCallback
        // treats "P" as the password mode.
        params.put("auth_type", preferences.getConfigString("auth_type", "O"));

        apiRequest.send(params);
    }

    private void requestPhonePermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_PHONE_STATE)
                .withListener(new ForgotPasswordPermissionListener(this))
                .check();
    }

    private void initViews() {
        // Missing extras give a null dial code, a null phone text and a flagResId of -1; onCreate
        // then loads the default country.
        if (getIntent() != null) {
            dialCode = getIntent().getStringExtra("dial_code");
            binding.etPhone.setText(getIntent().getStringExtra("mobile_number"));
            flagResId = getIntent().getIntExtra("flagResourceID", -1);

            binding.tvDialCode.setText(dialCode);
            binding.ivFlag.setImageResource(flagResId);

        }

        // The picker is created once here and reused for every tap; showCountryPicker keeps it
        // from being shown twice.
        countryPicker = CountryPicker.newInstance(getString(R.string.select_country));
        countryPicker.setListener(new ForgotPasswordAvatarCallback(this));
        binding.llCodePicker.setOnClickListener(this);
        binding.btnGo.setOnClickListener(this);

    }

    private void loadDefaultCountry() {
        // AppConstants.sharedValue is looked up as an ISO country code. The resulting dial code
        // and flag replace whatever the intent supplied.
        Country currentCountry = Country.getCountryByISO(AppConstants.sharedValue);
        dialCode = currentCountry.getDialCode();
        flagResId = currentCountry.getFlag();
        binding.ivFlag.setImageResource(flagResId);
        binding.tvDialCode.setText(dialCode);

    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The toolbar's back arrow is handled by ForgotPasswordBackClickListener.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new ForgotPasswordBackClickListener(this));
    }

    private void showCountryPicker() {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // A second tap while a picker is already showing under either tag adds nothing; any
            // exception from show is only printed.
            if (supportFragmentManager.findFragmentByTag("COUNTRY_PICKER") == null
                    && supportFragmentManager.findFragmentByTag("COUNTRY_PICKER_CODE") == null) {
                countryPicker.show(supportFragmentManager, "COUNTRY_PICKER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validateAndSubmit() {
        String phoneNumber = binding.etPhone.getText().toString().trim();

        // The trimmed number must be non-empty and at least 8 characters long; for example
        // "1234567" gets the invalid-phone message and "12345678" is sent. Digits are not checked.
        if (phoneNumber.isEmpty()) {
            snackbarHelper.show(binding.btnGo, getString(R.string.validation_phone));
            binding.etPhone.requestFocus();

        } else if (phoneNumber.length() < 8) {
            snackbarHelper.show(binding.btnGo, getString(R.string.validation_invalid_phone));
            binding.etPhone.requestFocus();

        } else {
            sendResetRequest();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnGo:
                validateAndSubmit();
                break;

            case R.id.llCodePicker:
                showCountryPicker();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        // initViews must run before the dialCode check below, because it is what fills dialCode
        // from the intent.
        initViews();
        requestPhonePermission();
        setupToolbar();
        if (TextUtils.isEmpty(dialCode)) {
            loadDefaultCountry();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the requested animations and always uses slide-in-right and slide-out-left for
        // any transition this activity asks for.
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The extra keys set here must match the ones initViews reads.
     */
    public static void start(Activity activity, String dialCode, String mobileNumber, int flagResourceID) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        intent.putExtra("dial_code", dialCode);
        intent.putExtra("mobile_number", mobileNumber);
        intent.putExtra("flagResourceID", flagResourceID);
        activity.startActivity(intent);
    }
}
