/*
 * Sends an amount, bounded by the refundable balance, to wallet/driver_cash_credit and shows the
 * result in a full-screen dialog. The caller launches this screen through start with a
 * WalletBalanceAPIModel extra. setupViews reads that model to show both balances and keeps it for
 * validation. Tapping submit runs submitTransfer, which checks the amount and, when it is positive
 * and within the refundable balance, calls transferCashCredit. AddMoneyFromCashWalletApiCallback
 * handles the reply, and showResultDialog displays a status.
 */
package com.telteren.payment.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.binding.layout2.ActivityAddMoneyFromCashWalletBinding;
import app.binding.layout2.DialogSuccessWalletBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AmountInputFilter;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

import java.util.HashMap;

public class AddMoneyFromCashWalletActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Member Variables
     */
    ActivityAddMoneyFromCashWalletBinding binding;
    /**
     * Balances passed in by the caller; set in setupViews and used again by submitTransfer as the
     * upper bound.
     */
    private WalletBalanceAPIModel walletBalanceModel;

    private void transferCashCredit(String amount) {
        // Posts the amount as typed and driver_id, the stored user id, in the body to
        // wallet/driver_cash_credit on DEV_URL_4005.
        ApiRequest request = new ApiRequest(this, "wallet/driver_cash_credit");
        request.selectServer(ApiClient.DEV_URL_4005);
        request.setResponseListener(new AddMoneyFromCashWalletApiCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("amount", amount);
        hashMap.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(hashMap);
    }

    /**
     * Helper Methods
     */
    private void setupViews() {
        // The extra is dereferenced a few lines below, so the screen has to be started through
        // start, which puts the model in the intent.
        walletBalanceModel = (WalletBalanceAPIModel) getIntent().getSerializableExtra("walletBalanceAPIModel");
        binding.layoutTextView.textView.setText(StringRes.cash_wallet);
        binding.tvCurrency.setText(preferences.getCompanyCurrencySymbol());
        binding.btnSubmit.setOnClickListener(this);
        binding.etAmount.setFilters(new InputFilter[]{new AmountInputFilter()});
        // The credit balance label shows the non-refundable balance and the cash label the
        // refundable one, both in the company currency with the rounding preference.
        binding.tvCreditWalletBalance.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), walletBalanceModel.getNonRefundableBalance(), preferences.getCompanyCurrencySymbol()));
        binding.tvCashWalletBalance.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), walletBalanceModel.getRefundableBalance(), preferences.getCompanyCurrencySymbol()));
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new AddMoneyFromCashWalletBackListener(this));
    }

    /**
     * Activity Overridden Methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes first because the toolbar and view setup both read from it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_add_money_from_cash_wallet);
        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    /**
     * Event Handlers
     */
    @Override
    public void onClick(View v) {
        // Submit is the only view registered with this listener.
        int i = v.getId();
        if (i == ViewIds.btnSubmit) {
            submitTransfer();
        }

    }

    /**
     * Applies the same empty, non-numeric and non-positive checks as the top-up screen, plus an
     * upper bound; there is no minimum here.
     */
    private void submitTransfer() {
        String strValue = binding.etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(strValue)) {
            snackbarHelper.show(binding.btnSubmit, getString(StringRes.validation_amount));
            binding.etAmount.requestFocus();
            return;
        }
        final double value;
        try {
            value = Double.parseDouble(strValue);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            snackbarHelper.show(binding.btnSubmit, getString(StringRes.validation_valid_amount));
            binding.etAmount.requestFocus();
            return;
        }
        if (value <= 0.0) {
            snackbarHelper.show(binding.btnSubmit, getString(StringRes.validation_valid_amount));
            binding.etAmount.requestFocus();
            return;
        } else if (value > walletBalanceModel.getRefundableBalance()) {
            snackbarHelper.show(binding.btnSubmit, getString(StringRes.validation_insufficient_amount_for_transfer));
            binding.etAmount.requestFocus();
            return;
        } else {
            transferCashCredit(strValue);
        }
    }

    /**
     * Puts the model in the intent as a Serializable and starts the screen for a result.
     */
    public static void start(Activity activity, WalletBalanceAPIModel walletBalanceAPIModel, int requestCode) {
        Intent intent = new Intent(activity, AddMoneyFromCashWalletActivity.class);
        intent.putExtra("walletBalanceAPIModel", walletBalanceAPIModel);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Non-cancelable full-screen dialog closed only by btnOk through
     * AddMoneyFromCashWalletDialogListener; status 1 shows the added message on the default
     * success state, 2 the pending state, and any other value the failed state.
     */
    void showResultDialog(int status) {
        final AppCompatDialog builder = new AppCompatDialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setCancelable(false);
        DialogSuccessWalletBinding dialogSuccessWalletBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_success_wallet, null, false);
        builder.setContentView(dialogSuccessWalletBinding.getRoot());
        if (builder.getWindow() != null) {
            builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The amount shown is the field's current text, formatted with the rounding preference and
        // the currency symbol.
        dialogSuccessWalletBinding.tvAmount.setText(NumberFormatUtils.formatStringNumber(preferences.isRoundedFare(), binding.etAmount.getText().toString().trim(), preferences.getCompanyCurrencySymbol()));
        if (status == 1) {
            dialogSuccessWalletBinding.tvMessage.setText(getString(StringRes.added_to_wallet));
        } else if (status == 2) {
            dialogSuccessWalletBinding.ivStatus.setImageResource(DrawableRes.ic_documen_status_pending);
            dialogSuccessWalletBinding.tvStatus.setText(StringRes.pending);
            dialogSuccessWalletBinding.tvMessage.setText(getString(StringRes.pending_to_wallet));
        } else {
            dialogSuccessWalletBinding.ivStatus.setImageResource(DrawableRes.ic_documen_status_incorrect);
            dialogSuccessWalletBinding.tvMessage.setText(StringRes.oops);
            dialogSuccessWalletBinding.tvStatus.setText(StringRes.failed);
        }

        dialogSuccessWalletBinding.tvDate.setText(TimeUtils.formatTimestamp(System.currentTimeMillis(), "h:mm a, dd MMM yyyy"));
        dialogSuccessWalletBinding.btnOk.setOnClickListener(new AddMoneyFromCashWalletDialogListener(this, builder));
        builder.show();
    }


}
