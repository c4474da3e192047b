/*
 * Lets a signed-in user change their password. Each of the three fields is checked when it loses
 * focus. The Go button reruns the checks in a fixed order through validateForm and sends the
 * request only when all of them pass. changePassword posts the stored user id with the trimmed old
 * and new passwords to ChangePasswordResponseCallback. That callback, like the other package
 * classes, can reach logout, showLoginAgainDialog and stopPingService, since none of them is
 * private.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractChangePasswordBinding;

import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;
import androidx.appcompat.app.AlertDialog;

public class ChangePasswordActivity
        extends PermissionActivity
        implements View.OnClickListener, View.OnFocusChangeListener {

    AbstractChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_change_password);

        setupToolbar();
        setupListeners();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringRes.change_password);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new ChangePasswordBackListener(this));
    }

    private void setupListeners() {
        // One focus listener is shared by all three fields and dispatches on the view id.
        binding.btnGo.setOnClickListener(this);
        binding.etOldPassword.setOnFocusChangeListener(this);
        binding.etNewPassword.setOnFocusChangeListener(this);
        binding.etConfirmPassword.setOnFocusChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each blur check first clears the old error, so a corrected field loses its message.
        // Nothing happens when a field gains focus.
        switch (v.getId()) {
            case ViewIds.etOldPassword:
                if (!hasFocus) {
                    binding.tilOldPassword.setError(null);
                    String old = binding.etOldPassword.getText().toString().trim();
                    if (old.isEmpty()) {
                        binding.tilOldPassword.setError(getString(StringRes.validation_old_password));
                    }
                }
                break;
            case ViewIds.etNewPassword:
                if (!hasFocus) {
                    binding.tilNewPassword.setError(null);
                    // The blur rule here is only non-empty and at least six characters after
                    // trimming; "  abc  " trims to "abc", length 3, and gets the error. Submission
                    // applies AppUtils.isValidPassword instead, so the two rules are kept
                    // separately.
                    String pass = binding.etNewPassword.getText().toString().trim();
                    if (pass.isEmpty()) {
                        binding.tilNewPassword.setError(getString(StringRes.validation_new_password));
                    } else if (pass.length() < 6) {
                        binding.tilNewPassword.setError(getString(StringRes.validation_invalid_password));
                    }
                }
                break;
            case ViewIds.etConfirmPassword:
                if (!hasFocus) {
                    binding.tilConfirmPassword.setError(null);
                    String confirm = binding.etConfirmPassword.getText().toString().trim();
                    if (confirm.isEmpty()) {
                        binding.tilConfirmPassword.setError(getString(StringRes.validation_confirm_password));
                    } else if (!confirm.equals(binding.etNewPassword.getText().toString().trim())) {
                        binding.tilConfirmPassword.setError(getString(StringRes.validation_con_password_not_match));
                    }
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only btnGo is registered in setupListeners, so this one case covers every click that
            // arrives.
            case ViewIds.btnGo:
                validateForm();
                break;
        }
    }

    private void validateForm() {

        // Checks run top to bottom and stop at the first failure, which gets the error and the
        // focus. Moving focus fires onFocusChange with hasFocus false on the field that held it,
        // so that field's blur check runs as well.
        if (binding.etOldPassword.getText().toString().trim().isEmpty()) {
            binding.etOldPassword.requestFocus();
            binding.tilOldPassword.setError(getString(StringRes.validation_old_password));

        } else if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
            binding.tilNewPassword.setError(getString(StringRes.validation_new_password));
            binding.etNewPassword.requestFocus();

        } else if (!AppUtils.isValidPassword(binding.etNewPassword.getText().toString().trim())) {
            binding.tilNewPassword.setError(getString(StringRes.validation_invalid_password_reg_ex));
            binding.etNewPassword.requestFocus();

        } else if (binding.etConfirmPassword.getText().toString().trim().isEmpty()) {
            binding.tilConfirmPassword.setError(getString(StringRes.validation_confirm_password));
            binding.etConfirmPassword.requestFocus();

        } else if (!binding.etConfirmPassword.getText().toString().trim().equals(binding.etNewPassword.getText().toString().trim())) {
            binding.tilConfirmPassword.setError(getString(StringRes.validation_con_password_not_match));
            binding.etConfirmPassword.requestFocus();

        } else {
            // Reached only when all five checks pass.
            changePassword();
        }
    }

    private void changePassword() {
        String url = "user/changepassword";
        ApiRequest request = new ApiRequest(this, url);
        request.setBaseUrl(ApiClient.devUrl4000);

        request.setCallback(new ChangePasswordResponseCallback(this));

        HashMap<String, String> params = new HashMap<>();
        // Values are trimmed just as in validation, so spaces around the typed passwords are never
        // sent.
        params.put("user_id", preferences.getStringOrEmpty("id"));
        params.put("new_password", binding.etNewPassword.getText().toString().trim());
        params.put("old_password", binding.etOldPassword.getText().toString().trim());
        request.execute(params);
    }

    /**
     * Logs out on the server with the stored id and the fixed user_type "D", showing a loader over
     * the root view while the request runs. LogoutResponseCallback handles the outcome.
     */
    final void logout() {

        String url = "user/logout";
        ApiRequest request = new ApiRequest(this, url);
        request.setBaseUrl(ApiClient.devUrl4000);
        request.setLoaderView(1, binding.getRoot());
        request.setCallback(new LogoutResponseCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", preferences.getStringOrEmpty("id"));
        params.put("user_type", "D");
        request.execute(params);
    }

    final void showLoginAgainDialog() {

        String msg = getString(StringRes.change_password_message);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable: Back and outside taps leave the dialog open, so the only way out is the
        // positive button handled by LoginAgainClickListener.
        builder.setCancelable(false);
        // The title and the button use the same login_again string.
        builder.setTitle(StringRes.login_again);
        builder.setMessage(msg);
        builder.setPositiveButton(StringRes.login_again, new LoginAgainClickListener(this));
        builder.create().show();
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }


    public void stopPingService() {
        Intent intent = new Intent(this, PingService.class);
        // stopService does nothing if PingService is not running.
        stopService(intent);
    }
}
