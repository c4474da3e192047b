/*
 * Phone-login screen that LoginActivity extends. onCreate takes the dial code and flag from the
 * country matching AppConstants.sharedValue and prepares a CountryPicker whose choice is handled
 * by CountryPickedListener. Go checks the typed number and starts a token fetch; validateUser then
 * posts user/validate. sendOtp and loginWithPhone post the same user/sendotp request and differ
 * only in the flag handed to LoginWithPhoneOtpCallback. The two sign-up links open the two
 * registration screens.
 */
package com.jalritor.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivityLoginWithPhoneBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppConstants;

import java.util.HashMap;

import app.base.ui.PermissionActivity;
import app.country.CountryPicker;
import app.country.model.Country;

/**
 * Phone login: the driver picks the country and types the number. Go stores a fresh push token and
 * asks the server about the number (LoginWithPhoneApiCallback), which leads to the password login,
 * to setting a password, or to the OTP login.
 */
public class LoginWithPhoneActivity extends PermissionActivity implements View.OnClickListener {
    ActivityLoginWithPhoneBinding binding;
    /**
     * Created once in onCreate and reused for every tap on the code picker.
     */
    CountryPicker countryPicker;
    /**
     * Read by phoneParams when a request is sent, so a change made after onCreate applies to the
     * next request.
     */
    String dialCode;
    int flagResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_with_phone);
        Country country = Country.getCountryByISO(AppConstants.sharedValue);
        dialCode = country.getDialCode();
        flagResId = country.getFlag();
        binding.ivFlag.setImageResource(flagResId);
        binding.tvDialCode.setText(dialCode);
        countryPicker = CountryPicker.newInstance(getString(R.string.select_country));
        countryPicker.setListener(new CountryPickedListener(this));
        binding.llCodePicker.setOnClickListener(this);
        binding.btnGo.setOnClickListener(this);
        binding.tvCreateAccount.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCodePicker:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The tag check stops a second tap from showing a dialog fragment that is already
                // added, which would throw.
                if (fragmentManager.findFragmentByTag("COUNTRY_PICKER") == null) {
                    countryPicker.show(fragmentManager, "COUNTRY_PICKER");
                }
                break;
            case R.id.btnGo:
                String phone = binding.etPhone.getText().toString().trim();
                // Only the length is tested: e.g. 7 characters are refused and 8 pass; the
                // characters themselves are not checked here.
                if (phone.isEmpty()) {
                    snackbarHelper.show(binding.btnGo, getString(R.string.validation_phone));
                } else if (phone.length() < 8) {
                    snackbarHelper.show(binding.btnGo, getString(R.string.validation_invalid_phone));
                } else {
                    // The server check waits for the token fetch, so it runs only after that
                    // completes.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new LoginWithPhoneTokenCompleteListener(this));
                }
                break;
            case R.id.tvCreateAccount:
                // Two sign-up routes: the basic-details registration here, and the one-screen
                // RegistrationActivity below.
                RegistrationBasicDetailsActivity.launch(this);
                break;
            case R.id.tvSignUp:
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
        }
    }

    /** Asks whether the number is registered, a test account, and has a password. */
    final void validateUser() {
        ApiRequest apiRequest = new ApiRequest(this, "user/validate", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new LoginWithPhoneApiCallback(this));
        apiRequest.send(phoneParams());
    }

    /** No password yet: an OTP leads to setting one. */
    final void sendOtp() {
        requestOtp(true);
    }

    /** OTP login. */
    final void loginWithPhone() {
        requestOtp(false);
    }

    /**
     * Both callers send the same request; only the flag handed to the callback decides which
     * verification screen opens.
     */
    private void requestOtp(boolean setPassword) {
        ApiRequest apiRequest = new ApiRequest(this, "user/sendotp", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new LoginWithPhoneOtpCallback(this, setPassword));
        apiRequest.send(phoneParams());
    }

    /**
     * Rebuilt for each request so that the current dial code and typed number are sent.
     */
    private HashMap<String, String> phoneParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", dialCode);
        params.put("phone_no", binding.etPhone.getText().toString().trim());
        params.put("user_type", "D");
        return params;
    }
}
