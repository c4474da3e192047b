/*
 * Password-login screen for a number that is already known. onCreate restores the dial code, flag,
 * number and test flag from the intent and asks for READ_PHONE_STATE. Go checks that the password
 * is not blank and leaves the token fetch to LoginPhoneTokenCompleteListener; login() then posts
 * user/login with whatever token preferences hold as device_id. sendOtp posts user/sendotp with
 * the same phone fields and hands showOtp on to LoginPhoneOtpCallback.
 */
package com.jalritor.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivityLoginPhoneWithPasswordBinding;
import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

import app.base.ui.PermissionActivity;

/**
 * Password login for the number checked on the phone screen. Go stores a fresh push token and logs
 * in (LoginPhonePasswordCallback routes on); "forgot password" opens the reset for this number.
 */
public class LoginPhoneWithPasswordActivity extends PermissionActivity implements View.OnClickListener {
    ActivityLoginPhoneWithPasswordBinding binding;
    /**
     * Fixed from the intent; this screen has no country picker.
     */
    String dialCode;
    /**
     * -1 when the intent carries no flag; it is passed on to the forgot-password screen as
     * received.
     */
    int flagResId;
    /** Test accounts skip the phone verification. */
    boolean testAccount;

    /**
     * The extra keys, including the casing of flagResourceID, must match the reads in onCreate.
     */
    public static void start(Activity activity, String dialCode, String mobileNumber, int flagResId, boolean testAccount) {
        Intent intent = new Intent(activity, LoginPhoneWithPasswordActivity.class);
        intent.putExtra("dial_code", dialCode);
        intent.putExtra("mobile_number", mobileNumber);
        intent.putExtra("flagResourceID", flagResId);
        intent.putExtra("is_test_account", testAccount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone_with_password);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.login);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new LoginBackClickListener(this));

        dialCode = getIntent().getStringExtra("dial_code");
        flagResId = getIntent().getIntExtra("flagResourceID", -1);
        testAccount = getIntent().getBooleanExtra("is_test_account", false);
        binding.tvDialCode.setText(dialCode);
        binding.ivFlag.setImageResource(flagResId);
        // The number stays editable, and every request reads etPhone when it is sent, so an edit
        // changes which number logs in.
        binding.etPhone.setText(getIntent().getStringExtra("mobile_number"));
        binding.btnGo.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);

        // login() itself never checks this permission, so the outcome does not gate the request.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_PHONE_STATE)
                .withListener(new LoginPermissionListener(this))
                .check();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                // The old error is cleared first so a corrected password no longer shows it.
                binding.tilPassword.setError(null);
                // Because of the trim, a password of only spaces is rejected as empty; nothing
                // else is validated here.
                if (binding.etPassword.getText().toString().trim().isEmpty()) {
                    binding.tilPassword.setError(getString(R.string.validation_password));
                    binding.etPassword.requestFocus();
                } else {
                    // The login request is left to the token listener, so it is not sent until the
                    // fetch has finished.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new LoginPhoneTokenCompleteListener(this));
                }
                break;
            case R.id.tvForgotPassword:
                // Sends the number as it is typed now, not the one the screen was opened with.
                ForgotPasswordActivity.start(this, dialCode, binding.etPhone.getText().toString().trim(), flagResId);
                break;
        }
    }

    final void login() {
        // Starts from the shared phone fields, so login and OTP requests name the number the same
        // way.
        HashMap<String, String> params = phoneParams();
        params.put("password", binding.etPassword.getText().toString().trim());
        // Read when login() runs: whatever preferences hold at that moment.
        params.put("device_id", preferences.getFcmToken());
        params.put("device_type", "A");
        ApiRequest apiRequest = new ApiRequest(this, "user/login", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new LoginPhonePasswordCallback(this));
        apiRequest.send(params);
    }

    /** showOtp true: no password yet, so the OTP leads to setting one; false: verify the phone. */
    final void sendOtp(boolean showOtp) {
        ApiRequest apiRequest = new ApiRequest(this, "user/sendotp", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new LoginPhoneOtpCallback(this, showOtp));
        apiRequest.send(phoneParams());
    }

    private HashMap<String, String> phoneParams() {
        // A new map on every call, so the password and device keys added by login never reach the
        // OTP request.
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", dialCode);
        params.put("phone_no", binding.etPhone.getText().toString().trim());
        params.put("user_type", "D");
        return params;
    }
}
