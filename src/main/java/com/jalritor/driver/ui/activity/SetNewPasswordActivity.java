/*
 * Lets a driver set a new password for the phone number passed in through start. The two fields
 * are checked by onFocusChange as they lose focus, and again by validateAndSubmit when the button
 * is pressed. Only a form that passes every check reaches submitNewPassword, which posts the
 * trimmed password, the dial code, the phone number and a fixed user type to user/setpassword on
 * devUrl4000. initViews also starts fetching a Firebase token when none is stored.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivitySetNewPasswordBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import app.base.ui.PermissionActivity;

import java.util.HashMap;

public class SetNewPasswordActivity extends PermissionActivity
        implements View.OnClickListener, View.OnFocusChangeListener {

    ActivitySetNewPasswordBinding binding;
    private String dialCode, phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_password);
        setupToolbar();
        initViews();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Back navigation is handled by SetNewPasswordBackClickListener.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new SetNewPasswordBackClickListener(this));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnGo:
                validateAndSubmit();
                break;
        }

    }

    /**
     * Acts only when a field loses focus. Each branch clears its old error first and then shows at
     * most one message: empty or mismatch for the confirm field, empty or fewer than 6 trimmed
     * characters for the new password. Example: "abc12" leaves the new password field with the
     * length error.
     */
    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        switch (v.getId()) {
            case R.id.etConfirmPassword:
                if (!hasFocus) {
                    binding.tilConfirmPassword.setError(null);
                    if (binding.etConfirmPassword.getText().toString().trim().isEmpty()) {
                        binding.tilConfirmPassword.setError(getString(R.string.validation_confirm_password));
                        return;
                    } else if (!binding.etConfirmPassword.getText().toString().trim().
                            equals(binding.etNewPassword.getText().toString().trim())) {
                        binding.tilConfirmPassword.setError(getString(R.string.validation_con_password_not_match));
                        return;
                    }
                }
                break;

            case R.id.etNewPassword:
                if (!hasFocus) {
                    binding.tilNewPassword.setError(null);
                    if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
                        binding.tilNewPassword.setError(getString(R.string.validation_new_password));
                        return;
                    } else if (binding.etNewPassword.getText().toString().trim().length() < 6) {
                        binding.tilNewPassword.setError(getString(R.string.validation_invalid_password));
                        return;
                    }
                }
                break;
        }
    }

    private void validateAndSubmit() {
        // Both errors are cleared first, so messages from an earlier attempt or from onFocusChange
        // don't linger. Checks stop at the first failure, the new password before the
        // confirmation, and focus moves to the field that failed.
        binding.tilNewPassword.setError(null);
        binding.tilConfirmPassword.setError(null);
        // Validate the new password and its confirmation
        if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
            binding.tilNewPassword.setError(getString(R.string.validation_new_password));
            binding.etNewPassword.requestFocus();
            return;
        } else if (!AppUtils.isValidPassword(binding.etNewPassword.getText().
                toString().trim())) {
            binding.tilNewPassword.setError(getString(R.string.validation_invalid_password_reg_ex));
            binding.etNewPassword.requestFocus();
            return;
        } else if (binding.etConfirmPassword.getText().toString().trim().isEmpty()) {
            binding.tilConfirmPassword.setError(getString(R.string.validation_confirm_password));
            binding.etConfirmPassword.requestFocus();
            return;
        } else if (!binding.etConfirmPassword.getText().toString().trim()
                .equals(binding.etNewPassword.getText().toString().trim())) {
            binding.tilConfirmPassword.setError(getString(R.string.validation_con_password_not_match));
            binding.etConfirmPassword.requestFocus();
            return;
        }

        submitNewPassword();
    }

    private void submitNewPassword() {
        ApiRequest apiRequest = new ApiRequest(this, "user/setpassword", false);
        apiRequest.selectServer(ApiClient.devUrl4000);
        apiRequest.setResponseListener(new SetNewPasswordApiCallback(this));
        final HashMap<String, String> params = new HashMap<>();
        // The trimmed password is what gets sent, and user_type is always "D" here.
        params.put("new_password", binding.etNewPassword.getText().toString().trim());
        params.put("dial_code", dialCode);
        params.put("phone_number", phoneNumber);
        params.put("user_type", "D");
        apiRequest.send(params);
    }

    private void initViews() {
        binding.layoutHeader.textView.setText(R.string.set_new_password);
        // Both values come from the extras set by start and go unchanged into the request.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        dialCode = getIntent().getStringExtra("dialCode");

        // The token is requested only when none is stored yet; FirebaseTokenSaveListener handles
        // the result.
        if (TextUtils.isEmpty(preferences.getFcmToken()))
            fetchFirebaseToken();


        binding.etNewPassword.setOnFocusChangeListener(this);
        binding.etConfirmPassword.setOnFocusChangeListener(this);
        binding.btnGo.setOnClickListener(this);
    }

    public static void start(Activity activity, String dialCode, String phoneNumber) {
        Intent starter = new Intent(activity, SetNewPasswordActivity.class);
        starter.putExtra("dialCode", dialCode);
        starter.putExtra("phoneNumber", phoneNumber);
        activity.startActivity(starter);
    }

    private void fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new FirebaseTokenSaveListener(this));
    }
}
