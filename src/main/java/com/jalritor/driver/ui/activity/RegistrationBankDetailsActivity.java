/*
 * Collects a driver's account name, account number and bank name, checks them, and posts them with
 * the user id to the "driver/bank_details" endpoint. Callers start it through launch or
 * launchWithStatus, which put the user id and, for the second one, a profile status into the
 * intent. onCreate inflates the binding, sets up the toolbar, and then has initViews read those
 * extras back and wire the fields. Tapping Next runs validateInputs, and submitBankDetails is
 * called only when it returns false. The server response goes to BankDetailsApiCallback.
 */
package com.jalritor.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import com.jalritor.driver.R;
import com.jalritor.driver.databinding.RegistrationBankDetailsBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.ui.models.LoginAPIModel;
import com.telteren.core.utils.ErrorClearingWatcher;

import java.util.HashMap;

public class RegistrationBankDetailsActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Set in onCreate by DataBindingUtil. Every other method reaches its views through it, so none
     * of them may run before onCreate.
     */
    RegistrationBankDetailsBinding binding;

    /**
     * Read from the "userId" extra in initViews. If the activity was started without that extra,
     * it stays null and is sent as user_id anyway.
     */
    String userId;
    /**
     * Stays null unless the intent carries "profileStatus", and only launchWithStatus adds that
     * extra.
     */
    LoginAPIModel.ProfileStatus profileStatus = null;

    // Returns true when a field is invalid; the matching error is shown and the field focused.
    private boolean validateInputs() {
        // The checks run in a fixed order and stop at the first failure, so only one error shows
        // at a time. Text is trimmed first, so "   " counts as empty.
        if (binding.etAccountName.getText().toString().trim().isEmpty()) {
            binding.tilAccountName.setError(getString(R.string.validation_account_name));
            binding.etAccountName.requestFocus();
            return true;
        }

        if (binding.etAccountNumber.getText().toString().trim().isEmpty()) {
            binding.tilAccountNumber.setError(getString(R.string.validation_account_number));
            binding.etAccountNumber.requestFocus();
            return true;
        }

        // After trimming, the number needs at least 6 characters: "12345" fails here and "123456"
        // passes. Nothing here checks that the characters are digits.
        if (binding.etAccountNumber.getText().toString().trim().length() < 6) {
            binding.tilAccountNumber.setError(getString(R.string.validation_invalid_account_number));
            binding.etAccountNumber.requestFocus();
            return true;
        }

        if (binding.etBankName.getText().toString().trim().isEmpty()) {
            binding.tilBankName.setError(getString(R.string.validation_bank_name));
            binding.etBankName.requestFocus();
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Only Next is wired to this listener in initViews, so any other id falls through with
            // no action.
            case R.id.btnNext:
                if(!validateInputs()){
                    submitBankDetails();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_bank_details);
        setupToolbar();
        initViews();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the animations it is given and always passes the slide-in-right and
        // slide-out-left pair to the superclass.
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void launch(Activity activity, String userId) {
        Intent intent = new Intent(activity, RegistrationBankDetailsActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    public static void launchWithStatus(Activity activity, String userId, LoginAPIModel.ProfileStatus profileStatus) {
        Intent intent = new Intent(activity, RegistrationBankDetailsActivity.class);
        intent.putExtra("userId", userId);
        // ProfileStatus goes in through putExtra and comes back through getSerializableExtra, so
        // it travels as a Serializable.
        intent.putExtra("profileStatus", profileStatus);
        activity.startActivity(intent);
    }

    private void initViews() {


        userId = getIntent().getStringExtra("userId");
        if (getIntent().hasExtra("profileStatus")) {
            profileStatus = (LoginAPIModel.ProfileStatus) getIntent().getSerializableExtra("profileStatus");
        }


        // Each watcher gets a field and its matching input layout. These are the same pairs that
        // validateInputs sets errors on.
        binding.etAccountName.addTextChangedListener(new ErrorClearingWatcher(binding.etAccountName, binding.tilAccountName));
        binding.etAccountNumber.addTextChangedListener(new ErrorClearingWatcher(binding.etAccountNumber, binding.tilAccountNumber));
        binding.etBankName.addTextChangedListener(new ErrorClearingWatcher(binding.etBankName, binding.tilBankName));

        binding.btnNext.setOnClickListener(this);

    }

    private void submitBankDetails() {

        HashMap<String, String> parameters = new HashMap<>();

        // Values are trimmed the same way validateInputs trimmed them, so the server gets exactly
        // what was checked.
        parameters.put("user_id", userId);
        parameters.put("account_name", binding.etAccountName.getText().toString().trim());
        parameters.put("account_number", binding.etAccountNumber.getText().toString().trim());
        parameters.put("bank_name", binding.etBankName.getText().toString().trim());

        ApiRequest bankDetailsRequest = new ApiRequest(this, "driver/bank_details");
        bankDetailsRequest.selectServer(ApiClient.devUrl4002);
        bankDetailsRequest.setResponseListener(new BankDetailsApiCallback(this));
        bankDetailsRequest.send(parameters);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.tvTitle.setText(R.string.add_bank_ac);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.includeToolbar.toolbar.setNavigationOnClickListener(new RegistrationBankBackClickListener(this));
    }
}
