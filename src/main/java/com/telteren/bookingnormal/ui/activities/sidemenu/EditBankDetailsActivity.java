/*
 * Lets the driver view and change bank account details. onCreate wires the submit click, asks the
 * server for the stored details through BankDetailsLoadCallback, and then sets up the toolbar.
 * Submitting runs field checks in order and sends the trimmed values through
 * BankDetailsUpdateCallback only when every check passes. Both requests use the
 * "driver/bank_details" path on ApiClient.devUrl4002, with error toasts turned off.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.modules.main.R;
import app.databinding2.BankFormBaseBinding;

import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class EditBankDetailsActivity extends PermissionActivity implements View.OnClickListener {

    BankFormBaseBinding binding;

    /**
     * Launches this screen with no extras and no request code.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EditBankDetailsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_bank_details);

        setupListeners();
        fetchBankDetails();
        setupToolbar();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            validateAndSubmit();
        }
    }

    /**
     * Checks stop at the first failing field: that field's layout shows an error, the field takes
     * focus, and nothing is sent. Every value is trimmed first, so input made only of spaces
     * counts as empty.
     */
    private void validateAndSubmit() {
        if (binding.accountNameInput.getText().toString().trim().isEmpty()) {
            binding.accountNameLayout.setError(getString(R.string.validation_account_name));
            binding.accountNameInput.requestFocus();
        } else if (binding.accountNumberInput.getText().toString().trim().isEmpty()) {
            binding.accountNumberLayout.setError(getString(R.string.validation_account_number));
            binding.accountNumberInput.requestFocus();
        } else if (binding.accountNumberInput.getText().toString().trim().length() < 6) {
            binding.accountNumberLayout.setError(getString(R.string.validation_invalid_account_number));
            binding.accountNumberInput.requestFocus();
        } else if (binding.bankNameInput.getText().toString().trim().isEmpty()) {
            binding.bankNameLayout.setError(getString(R.string.validation_bank_name));
            binding.bankNameInput.requestFocus();
        } else {
            submitBankDetails();
        }
    }

    private void setupListeners() {
        binding.submitButton.setOnClickListener(this);
    }

    private void submitBankDetails() {

        // Same path as fetchBankDetails but with a different number argument. The driver's stored
        // id is passed to sendToPath alongside the field map instead of going in the map.
        ApiRequest apiRequest =new ApiRequest(this,"driver/bank_details",3);
        apiRequest.selectServer(ApiClient.devUrl4002);
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new BankDetailsUpdateCallback(this));

        HashMap<String, String> params =new HashMap<>();
        params.put("account_name", binding.accountNameInput.getText().toString().trim());
        params.put("account_number", binding.accountNumberInput.getText().toString().trim());
        params.put("bank_name", binding.bankNameInput.getText().toString().trim());
        apiRequest.sendToPath(params,preferences.getStringOrEmpty("id"));
    }

    private void fetchBankDetails(){

        // The load request puts the driver id in the params as "driver_id" and uses send, while
        // the update passes the id to sendToPath.
        ApiRequest apiRequest =new ApiRequest(this,"driver/bank_details",1);
        apiRequest.selectServer(ApiClient.devUrl4002);
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new BankDetailsLoadCallback(this));

        HashMap<String, String> params =new HashMap<>();
        params.put("driver_id",preferences.getStringOrEmpty("id"));

        apiRequest.send(params);

    }

    private void setupToolbar() {
        // The built-in title is hidden in favour of tvTitle, a back arrow is set as the up icon,
        // and navigation clicks go to EditBankBackListener.
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(R.string.bank_details);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new EditBankBackListener(this));
    }
}
