/*
 * Screen where a driver enters the login OTP for dialCode and mobileNumber. onCreate reads the
 * number and the resend limits from the intent, builds the OTP entry and starts the countdown at
 * once. sendOtp posts to user/sendotp and submitOtp posts the code to user/veryfyotp, both on the
 * devUrl4000 server, with replies going to LoginOtpSendCallback and LoginOtpResultCallback. The
 * counters and the binding are package-visible for the click listeners, timer and callbacks this
 * activity hands itself to.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivityLoginOtpVerificationBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.widget.NewOTPView;

import java.text.MessageFormat;
import java.util.HashMap;

import app.base.ui.PermissionActivity;
import app.binding.callback.OnStateChangeListener;

/**
 * OTP login for a number the OTP was just sent to. Resending waits for the countdown and is
 * offered at most maxResendAttempts times; verifying logs in (LoginOtpResultCallback routes on).
 */
public class LoginOtpVerificationActivity extends PermissionActivity implements OnStateChangeListener {
    ActivityLoginOtpVerificationBinding binding;
    String dialCode;
    String mobileNumber;
    /**
     * Starts at 0 and is never changed inside this class.
     */
    int resendAttempts;
    /**
     * Integer.MAX_VALUE when the intent has no max_attempt, so any count of resends stays below
     * it.
     */
    int maxResendAttempts;
    private int resendTimeout;
    /**
     * Only one countdown exists at a time: it is cancelled before a new one starts and when the
     * screen is destroyed.
     */
    private CountDownTimer timer;
    /**
     * Reports completeness back through onStateChanged, which enables or disables the submit
     * button.
     */
    private NewOTPView otpView;

    /** With the server's resend timeout (seconds) and the number of resends allowed. */
    public static void start(Activity activity, String dialCode, String mobileNumber, int resendTimeout, int maxAttempt) {
        // The keys added here must match the getIntExtra calls in onCreate, or the defaults apply.
        activity.startActivity(intent(activity, dialCode, mobileNumber)
                .putExtra("resend_timeout", resendTimeout)
                .putExtra("max_attempt", maxAttempt));
    }

    /** Without limits: a 50 s countdown and no cap on resends. */
    public static void start(Activity activity, String dialCode, String mobileNumber) {
        activity.startActivity(intent(activity, dialCode, mobileNumber));
    }

    /**
     * Shared by both start variants; holds only the dial code and number.
     */
    private static Intent intent(Activity activity, String dialCode, String mobileNumber) {
        return new Intent(activity, LoginOtpVerificationActivity.class)
                .putExtra("dial_code", dialCode)
                .putExtra("mobile_number", mobileNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_otp_verification);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.otp_verification);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new LoginOtpBackClickListener(this));

        dialCode = getIntent().getStringExtra("dial_code");
        mobileNumber = getIntent().getStringExtra("mobile_number");
        resendTimeout = getIntent().getIntExtra("resend_timeout", 50);
        maxResendAttempts = getIntent().getIntExtra("max_attempt", Integer.MAX_VALUE);
        // With plain string arguments MessageFormat only joins them: the dial code, the space
        // string resource, then the number.
        binding.phoneNumberText.setText(MessageFormat.format("{0}{1}{2}", dialCode, getString(R.string.space), mobileNumber));
        // Passing this as the listener makes the view call onStateChanged whenever the entry
        // becomes complete or incomplete.
        otpView = new NewOTPView(this, binding.otpLayout, this);
        // The listener names are swapped against what they call: "resend" submits, "verify" sends.
        binding.btnVerify.setOnClickListener(new LoginOtpResendClickListener(this));
        binding.resendOtpView.setOnClickListener(new LoginOtpVerifyClickListener(this));
        binding.otpSubmitView.setOnClickListener(new LoginOtpResultClickListener(this));
        // The countdown starts on entry because the previous screen has just sent an OTP.
        startResendTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onStateChanged(boolean complete) {
        // Submit stays disabled until the OTP view reports a complete entry, and is disabled again
        // if it becomes incomplete.
        binding.btnVerify.setEnabled(complete);
    }

    /**
     * Cancelling the earlier timer first keeps a resend from running two overlapping countdowns;
     * the full interval restarts instead.
     */
    final void startResendTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Seconds become milliseconds through a long multiply, e.g. 50 gives 50000 ms with a tick
        // every 1000 ms; the long keeps large timeouts from overflowing int.
        timer = new LoginOtpCountDownTimer(this, resendTimeout * 1000L, 1000).start();
    }

    /**
     * Takes the number as arguments, not from the fields, and sends the same three phone fields as
     * the other login screens.
     */
    final void sendOtp(String dialCode, String mobileNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", dialCode);
        params.put("phone_no", mobileNumber);
        params.put("user_type", "D");
        ApiRequest apiRequest = new ApiRequest(this, "user/sendotp", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new LoginOtpSendCallback(this));
        apiRequest.send(params);
    }

    final void submitOtp() {
        // Trimming makes an entry of only spaces count as empty, so no request is sent for it.
        String otp = otpView.getOTP().trim();
        if (otp.isEmpty()) {
            snackbarHelper.show(binding.layoutRoot, getString(R.string.error_please_enter_otp));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("otp", otp);
        params.put("dial_code", dialCode);
        params.put("phone_no", mobileNumber);
        params.put("user_type", "D");
        ApiRequest apiRequest = new ApiRequest(this, "user/veryfyotp", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new LoginOtpResultCallback(this));
        apiRequest.send(params);
    }
}
