/*
 * Screen where the user enters a one-time code for a phone number. start() puts the dial code,
 * number and a set-new-password flag into the intent. onCreate binds the layout, sets up the
 * toolbar, reads those extras in initViews and starts a 50-second countdown. The OTP view reports
 * its input state to onStateChanged, which enables or disables the verify button. Verifying posts
 * the trimmed code to user/veryfyotp, with the reply going to LoginResponseCallback. sendOtp posts
 * to user/sendotp, with the reply going to OtpVerificationCallback.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivityMobileVerificationBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.widget.NewOTPView;

import app.base.ui.PermissionActivity;
import app.binding.callback.OnStateChangeListener;

import java.text.MessageFormat;
import java.util.HashMap;

public class OtpVerificationActivity extends PermissionActivity implements OnStateChangeListener {
    ActivityMobileVerificationBinding binding;
    /**
     * Dial code and mobile number are read from the intent extras in initViews and sent with both
     * the verify request and the send request.
     */
    String dialCode;
    String mobileNumber;
    private CountDownTimer timer;
    private boolean isForEditPhone;
    boolean isForSetNewPassword;
    private NewOTPView otpView;

    private void setupToolbar() {
        setSupportActionBar(this.binding.toolbarLayout.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation icon goes through BackClickListener to onBackPressed, so it ends the
        // screen the same way as the system back key.
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    final void verifyEnteredOtp() {
        // The code is trimmed before the check, so a code of only spaces counts as empty and shows
        // the snackbar instead of sending a request.
        if (this.otpView.getOTP().trim().isEmpty()) {
            snackbarHelper.show(this.binding.verifyButton, getString(R.string.error_please_enter_otp));
        } else {
            verifyOtp(this.otpView.getOTP().trim());
        }
    }

    @Override
    public void onBackPressed() {
        // Result 0 is RESULT_CANCELED, which the caller that used start() receives for request
        // code 292.
        setResult(0);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_verification);
        setupToolbar();
        initViews();
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the finish callback from running after the screen is
        // destroyed.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void overridePendingTransition(int i, int i2) {
        // The passed animation ids are ignored, so every call uses slide-in-right and
        // slide-out-left.
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void verifyOtp(String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("otp", str);
        hashMap.put("dial_code", this.dialCode);
        hashMap.put("phone_no", this.mobileNumber);
        // User type is always "D" in this request and in sendOtp.
        hashMap.put("user_type", "D");
        ApiRequest apiRequest = new ApiRequest(this, "user/veryfyotp", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new LoginResponseCallback(this));
        apiRequest.send(hashMap);
    }

    final void startTimer() {
        // A 50000 ms countdown with 1000 ms intervals gives about 50 ticks before it finishes.
        this.timer = new OtpCountdownTimer(this, 50000, 1000);
        this.timer.start();
    }

    private void initViews() {
        this.binding.titleLayout.textView.setText(R.string.otp_verification);
        this.otpView = new NewOTPView(this, this.binding.otpLayout, this);
        this.dialCode = getIntent().getStringExtra("dial_code");
        this.mobileNumber = getIntent().getStringExtra("mobile_number");
        // start() never puts this extra, so screens opened through start() read the default false.
        this.isForEditPhone = getIntent().getBooleanExtra("isForEditPhone", false);
        this.isForSetNewPassword = getIntent().getBooleanExtra("isForSetNewPassword", false);
        // Builds the displayed number from the dial code, the space string resource and the
        // number. For example, "+1" and "5550100" are shown with that string between them.
        this.binding.phoneNumberText.setText(MessageFormat.format("{0}{1}{2}", this.dialCode, getString(R.string.space), this.mobileNumber));
        this.binding.verifyButton.setOnClickListener(new VerifyClickListener(this));
        this.binding.otpActionView.setOnClickListener(new OtpClickListener(this));
        this.binding.otpSubmitView.setOnClickListener(new OtpSubmitListener(this));
    }

    /**
     * Argument z becomes isForSetNewPassword, str the dial code and str2 the mobile number. The
     * result comes back to the caller under request code 292.
     */
    public static void start(Activity activity, boolean z, String str, String str2) {
        Intent intent = new Intent(activity, OtpVerificationActivity.class);
        intent.putExtra("dial_code", str);
        intent.putExtra("mobile_number", str2);
        intent.putExtra("isForSetNewPassword", z);
        activity.startActivityForResult(intent, 292);
    }

    @Override
    public void onStateChanged(boolean z) {
        // The OTP view calls this as its input state changes, so the verify button is enabled only
        // while the view reports true.
        this.binding.verifyButton.setEnabled(z);
    }

    /**
     * Sends the dial code and number given as arguments, not the fields, so the caller chooses
     * which number receives the code.
     */
    final void sendOtp(String str, String str2) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dial_code", str);
        hashMap.put("phone_no", str2);
        hashMap.put("user_type", "D");
        ApiRequest apiRequest = new ApiRequest(this, "user/sendotp");
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new OtpVerificationCallback(this));
        apiRequest.send(hashMap);
    }
}
