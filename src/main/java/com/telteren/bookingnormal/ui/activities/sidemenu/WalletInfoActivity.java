/*
 * Shows one wallet's balances and the actions allowed on it. An isCashWallet flag and a serialized
 * WalletBalanceAPIModel passed in the intent decide what appears. The cash wallet shows the
 * refundable balance and, depending on config flags, withdraw and transfer buttons. The credit
 * wallet shows the non-refundable balance and only an add-from-cash button. Each action starts
 * another screen for a result, and a successful result from any of them closes this screen with
 * RESULT_OK.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.booking.main.databinding.ActivityWalletInfoBinding;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.payment.ui.activities.AddMoneyActivity;
import com.telteren.payment.ui.activities.AddMoneyFromCashWalletActivity;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

public class WalletInfoActivity extends PermissionActivity implements View.OnClickListener {
    private ActivityWalletInfoBinding binding;
    private WalletBalanceAPIModel walletBalance;
    /**
     * Decides which balance and buttons are shown and which add-money screen opens; it defaults to
     * true when the extra is missing.
     */
    private boolean isCashWallet;

    /**
     * Request codes for the three child screens; onActivityResult closes this screen only for
     * these codes.
     */
    public final int requestAddMoney = 65;
    public final int requestWithdraw = 66;
    public final int requestTransfer = 67;

    /**
     * Launch helper that packs the balance model and wallet type into the intent; the caller gets
     * RESULT_OK back if a wallet operation started here succeeds.
     */
    public static void start(Activity activity, WalletBalanceAPIModel walletBalance, int requestCode, boolean isCashWallet) {
        Intent intent = new Intent(activity, WalletInfoActivity.class);
        intent.putExtra("walletBalanceAPIModel", walletBalance);
        intent.putExtra("isCashWallet", isCashWallet);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the intent extras and sets the balance texts and button visibility; it needs the
     * binding that onCreate creates first.
     */
    private void populateBalances() {
        binding.btnAddMoney.setOnClickListener(this);
        if (getIntent() != null) {
            isCashWallet = getIntent().getBooleanExtra("isCashWallet", true);
            walletBalance = (WalletBalanceAPIModel) getIntent().getSerializableExtra("walletBalanceAPIModel");
            if (isCashWallet) {
                binding.tvWalletBalance.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), walletBalance.getRefundableBalance(), preferences.getCompanyCurrencySymbol()));
                // When withdraw is off, the withdraw and transfer rows are hidden together. The
                // transfer check below can show transfer again, so transfer visibility depends
                // only on its own flag.
                if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("withdraw_money_enabled"))) {
                    binding.btnWithdrawMoney.setVisibility(View.VISIBLE);
                    binding.btnWithdrawMoney.setOnClickListener(this);
                } else {
                    binding.btnWithdrawMoney.setVisibility(View.GONE);
                    binding.transferDivider.setVisibility(View.GONE);
                    binding.transferSeparator.setVisibility(View.GONE);
                    binding.btnTransferMoney.setVisibility(View.GONE);
                }
                if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("transfer_money_enabled"))) {
                    binding.btnTransferMoney.setVisibility(View.VISIBLE);
                    binding.transferDivider.setVisibility(View.VISIBLE);
                    binding.transferSeparator.setVisibility(View.VISIBLE);
                    binding.btnTransferMoney.setOnClickListener(this);
                }
                binding.walletTitleLayout.textView.setText(StringRes.cash_wallet);
            } else {
                // The credit wallet relabels the add button and always hides withdraw, transfer
                // and their dividers.
                binding.tvWalletBalance.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), walletBalance.getNonRefundableBalance(), preferences.getCompanyCurrencySymbol()));
                binding.btnAddMoney.setText(StringRes.add_money_from_cash);
                binding.btnWithdrawMoney.setVisibility(View.GONE);
                binding.transferSeparator.setVisibility(View.GONE);
                binding.btnTransferMoney.setVisibility(View.GONE);
                binding.transferDivider.setVisibility(View.GONE);
                binding.walletTitleLayout.textView.setText(StringRes.credit_wallet);
            }
            // The in-progress balance is shown for both wallet types, formatted with the rounding
            // setting and the company currency symbol.
            binding.tvInProgressBalance.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), walletBalance.getInProgressBalance(), preferences.getCompanyCurrencySymbol()));
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new WalletInfoBackClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close this screen once any wallet operation started from here succeeded
        if (resultCode == RESULT_OK && (requestCode == requestAddMoney || requestCode == requestWithdraw || requestCode == requestTransfer)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btnAddMoney) {
            if (isCashWallet) {
                // The cash wallet passes only its refundable balance, while the credit wallet
                // passes the whole model to the add-from-cash screen.
                AddMoneyActivity.start(this, walletBalance.getRefundableBalance(), requestAddMoney, isCashWallet);
            } else {
                AddMoneyFromCashWalletActivity.start(this, walletBalance, requestAddMoney);
            }
        } else if (v.getId() == ViewIds.btnWithdrawMoney) {
            // Withdrawing needs a refundable balance above zero; the error snackbar is anchored to
            // the transfer button.
            if (walletBalance.getRefundableBalance() > 0) {
                WithdrawMoneyActivity.start(this, walletBalance, requestWithdraw);
            } else {
                snackbarHelper.show(binding.btnTransferMoney, getString(StringRes.validation_insufficient_amount_for_withdraw));
            }
        } else if (v.getId() == ViewIds.btnTransferMoney) {
            // Example: with minimum_transfer_amount "50", a refundable balance of 50 is refused
            // and 50.01 passes, because the check is strictly greater. The refusal message shows
            // that minimum.
            double amount = AppUtils.toDouble(preferences.getConfigStringOrEmpty("minimum_transfer_amount"));
            if (walletBalance != null && walletBalance.getRefundableBalance() > amount) {
                TransferMoneyActivity.start(this, walletBalance, requestTransfer);
            } else {
                snackbarHelper.show(binding.btnTransferMoney, getString(StringRes.minimum_amount_transfer_msg, amount));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_wallet_info);
        // Balances are filled before the toolbar is set up; both use the binding created on the
        // line above.
        populateBalances();
        setupToolbar();
    }
}
