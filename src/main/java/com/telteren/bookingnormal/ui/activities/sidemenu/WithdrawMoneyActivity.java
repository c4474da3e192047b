/*
 * Lets the user withdraw money from the refundable wallet balance. The amount is typed or picked
 * from preset buttons, checked against that balance and sent as a WITHDRAW action to the
 * wallet/driver path. The balance model arrives as a serialized intent extra put there by start.
 * WithdrawCallback receives the response, and showSuccessDialog builds a confirmation dialog from
 * the amount still in the input field.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.booking.main.databinding.ActivityWithdrawMoneyBinding;
import app.binding.layout2.DialogSuccessWalletBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

import java.util.HashMap;
import androidx.appcompat.app.AppCompatDialog;

public class WithdrawMoneyActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * Package-private, so other classes in this package can reach the views.
     */
    ActivityWithdrawMoneyBinding binding;
    /**
     * Read once in populateViews; validation compares the typed amount with its refundable
     * balance.
     */
    private WalletBalanceAPIModel walletBalance;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_withdraw_money);
        setupToolbar();
        // The toolbar is set up first and then the views; both use the binding set just above.
        populateViews();
    }

    private void populateViews() {
        walletBalance = (WalletBalanceAPIModel) getIntent().getSerializableExtra("walletBalanceAPIModel");
        binding.tvCurrency.setText(preferences.getCompanyCurrencySymbol());
        binding.btnSubmit.setOnClickListener(this);
        String symbol = preferences.getCompanyCurrencySymbol();
        // Each preset label joins the currency symbol with a string resource; tapping one writes
        // the matching bare number into the amount field.
        binding.tvAmount10.setText(symbol.concat(getString(StringRes._10)));
        binding.tvAmount50.setText(symbol.concat(getString(StringRes._50)));
        binding.tvAmount100.setText(symbol.concat(getString(StringRes._100)));
        binding.tvAmount200.setText(symbol.concat(getString(StringRes._200)));
        binding.tvAmount10.setOnClickListener(this);
        binding.tvAmount50.setOnClickListener(this);
        binding.tvAmount100.setOnClickListener(this);
        binding.tvAmount200.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.withdraw_money);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new WithdrawBackClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates a menu resource into the toolbar, and returning true makes the menu show.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    /**
     * Launch helper; the result reaches the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, WalletBalanceAPIModel walletBalance, int requestCode) {
        Intent intent = new Intent(activity, WithdrawMoneyActivity.class);
        intent.putExtra("walletBalanceAPIModel", walletBalance);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btnSubmit) {
            validateAndSubmit();
        } else if (v.getId() == ViewIds.tvAmount10) {
            binding.etAmount.setText("10");
            // Moves the cursor after the inserted digits so that further typing appends to them.
            binding.etAmount.setSelection(binding.etAmount.getText().length());
        } else if (v.getId() == ViewIds.tvAmount50) {
            binding.etAmount.setText("50");
            binding.etAmount.setSelection(binding.etAmount.getText().length());
        } else if (v.getId() == ViewIds.tvAmount100) {
            binding.etAmount.setText("100");
            binding.etAmount.setSelection(binding.etAmount.getText().length());
        } else if (v.getId() == ViewIds.tvAmount200) {
            binding.etAmount.setText("200");
            binding.etAmount.setSelection(binding.etAmount.getText().length());
        }
    }

    private void validateAndSubmit() {
        // Checks run in order: empty, not above zero, then above the refundable balance. Example
        // with a balance of 80: "" asks for an amount, "0" asks for a valid amount, "100" reports
        // insufficient funds, and "80" is submitted. Each failure refocuses the amount field.
        String value = binding.etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            snackbarHelper.show(binding.btnSubmit, getString(StringRes.validation_amount));
            binding.etAmount.requestFocus();
        } else if (AppUtils.toDouble(value) <= 0) {
            snackbarHelper.show(binding.btnSubmit, getString(StringRes.validation_valid_amount));
            binding.etAmount.requestFocus();
        } else if (AppUtils.toDouble(value) > walletBalance.getRefundableBalance()) {
            snackbarHelper.show(binding.btnSubmit, getString(StringRes.validation_insufficient_amount_for_withdraw));
            binding.etAmount.requestFocus();
        } else {
            submitWithdraw(value);
        }
    }

    final void showSuccessDialog() {
        final AppCompatDialog dialog = new AppCompatDialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the dialog's title bar.
        dialog.requestWindowFeature(1);
        // Back presses and outside taps do not close the dialog.
        dialog.setCancelable(false);
        DialogSuccessWalletBinding dialogView = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_success_wallet, null, false);
        dialog.setContentView(dialogView.getRoot());
        // Full-screen dialog with a transparent background
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // The amount is read again from the input field, so the field must still hold the
        // validated value when the dialog opens.
        String formattedAmount = NumberFormatUtils.formatNumber(preferences.isRoundedFare(), Double.parseDouble(binding.etAmount.getText().toString().trim()), preferences.getCompanyCurrencySymbol());
        dialogView.tvAmount.setText(formattedAmount);
        dialogView.tvMessage.setText(StringRes.withdrawn);
        // The time shown is the device clock at the moment the dialog opens, in hour:minute AM/PM,
        // day month year form.
        String formattedDate = TimeUtils.formatTimestamp(System.currentTimeMillis(), "h:mm a, dd MMM yyyy");
        dialogView.tvDate.setText(formattedDate);
        dialogView.btnOk.setOnClickListener(new WithdrawDialogConfirmListener(this, dialog));
        dialog.show();
    }

    private void submitWithdraw(String value) {
        ApiRequest request = new ApiRequest(this, "wallet/driver", 3);
        request.selectServer(ApiClient.devUrl4005);
        request.setResponseListener(new WithdrawCallback(this));
        // The parameters carry the amount string exactly as validated, together with the fixed
        // WITHDRAW action, and the stored preference id goes to sendToPath.
        HashMap<String, String> params = new HashMap<>();
        params.put("value", value);
        params.put("action_type", "WITHDRAW");
        request.sendToPath(params, preferences.getStringOrEmpty("id"));
    }
}
