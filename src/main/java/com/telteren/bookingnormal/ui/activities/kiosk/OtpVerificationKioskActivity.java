/*
 * Kiosk screen where the driver types a booking code that is exchanged for a trip. The OTP widget
 * reports through onStateChanged whether the Next button may be enabled. Tapping Next trims the
 * code and rejects an empty one with a snackbar; otherwise it posts the code with the driver id to
 * trip/token_booking. TokenBookingCallback handles the reply and, on success, calls back into
 * handleBookingResponse, which saves the trip id and moves on to the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.kiosk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.callback.OnStateChangeListener;
import app.base.ui.PermissionActivity;
import app.databinding.AnimRes;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.OtpBinding;

import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.widget.NewOTPView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OtpVerificationKioskActivity
        extends PermissionActivity
        implements OnStateChangeListener, View.OnClickListener {

    /**
     * Package-private so TokenBookingCallback can anchor its error snackbar on btnNext.
     */
    OtpBinding binding;
    private NewOTPView otpView;

    private void setupOtpView() {
        // The activity is passed as the state listener, so the widget's changes reach
        // onStateChanged and toggle btnNext.
        otpView = new NewOTPView(this, binding.otpView, this);
        binding.btnNext.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(StringRes.otp_booking_title);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new BackNavigationClickListener(this));
    }

    private void submitOtp() {
        // Whitespace-only input counts as empty here, and the code that is sent is trimmed the
        // same way.
        if (otpView.getOTP().trim().isEmpty()) {
            snackbarHelper.show(binding.btnNext, getString(StringRes.error_please_enter_otp));
        } else {
            String otp = otpView.getOTP().trim();
            requestTokenBooking(otp);
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED to the caller and finishes, without calling the default
        // back handling.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_next) {
            submitOtp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_otp_verification_kiosk);
        setupToolbar();
        setupOtpView();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The requested animations are ignored; every transition of this activity slides in from
        // the right and out to the left.
        super.overridePendingTransition(AnimRes.slide_in_right, AnimRes.slide_out_left);
    }

    /**
     * Called by TokenBookingCallback after it has reset the request preferences; optString stores
     * an empty string when the response has no trip_id. Finishing removes this screen, so back
     * from the pickup screen does not return here.
     */
    void handleBookingResponse(JSONObject jsonObject) {
        preferences.setTripId(jsonObject.optString("trip_id"));
        TripPickupActivity.start(this);
        finish();
    }

    private void requestTokenBooking(String bookingToken) {
        Map<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("token", bookingToken);

        ApiRequest apiRequest = new ApiRequest(this, "trip/token_booking");
        // TokenBookingCallback shows the progress dialog when this request starts and hides it on
        // either outcome.
        apiRequest.setResponseListener(new TokenBookingCallback(this));
        apiRequest.send(params);
    }

    @Override
    public void onStateChanged(boolean state) {
        binding.btnNext.setEnabled(state);
    }
}
