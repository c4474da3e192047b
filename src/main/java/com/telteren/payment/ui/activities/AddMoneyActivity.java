/*
 * Lets a user top up a wallet, paying by cash or by card, and reports the outcome in a full-screen
 * dialog. onCreate binds the layout and then sets up the toolbar and views. onClick switches
 * paymentMode between 1 and 2 with matching radio icons, opens the card web page or the delete
 * dialog, or runs validateAndSubmit. That method checks the amount against zero and a configured
 * minimum, then sends it through addMoneyToWallet for mode 1 or payFromWallet otherwise, each with
 * its own response callback. When the card page returns RESULT_OK for requestCode,
 * requestPaymentToken asks the server for the card token.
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.binding.layout2.ActivityAddMoneyBinding;
import app.binding.layout2.DialogSuccessWalletBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AmountInputFilter;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import java.util.HashMap;

public class AddMoneyActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Member Variables
     */
    ActivityAddMoneyBinding binding;
    /**
     * 1 means the cash row is selected and 2 the card row; the value is sent as payment_mode and
     * picks the submit path in validateAndSubmit.
     */
    int paymentMode = 1;
    String userId;
    private boolean addMoneyForCash;
    /**
     * Request code for PaymentWebViewActivity; onActivityResult compares against this field, not
     * against its own parameter of the same name.
     */
    private final int requestCode=5656;

    final void fetchCardToken() {
        // Posts the userId field as id to sangapay/token on the DEV_URL_4012 server, with the
        // stored user id as the path; AddMoneyCardCallback handles the reply.
        ApiRequest request = new ApiRequest(this, "sangapay/token", 4);
        request.selectServer(ApiClient.DEV_URL_4012);
        request.setResponseListener(new AddMoneyCardCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        request.sendToPath(params, preferences.getStringOrEmpty("id"));
    }

    private void setupViews() {
        // Defaults to true when the extra is absent.
        addMoneyForCash = getIntent().getBooleanExtra("isAddMoneyForCash", true);
        binding.layoutTextView.textView.setText(StringRes.cash_wallet);

        binding.etAmount.setFilters(new InputFilter[]{new AmountInputFilter()});
        binding.tvCurrency.setText(preferences.getCompanyCurrencySymbol());
        binding.btnSubmit.setOnClickListener(this);
        binding.llCash.setOnClickListener(this);
        binding.llCard.setOnClickListener(this);
        binding.llAddCard.setOnClickListener(this);
        binding.ivDeleteCard.setOnClickListener(this);
        // The balance comes from the walletBalance extra and falls back to 0 when the extra or the
        // intent is missing; it is formatted with the company currency and the rounding
        // preference.
        binding.tvWalletBalance.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                getIntent() != null ? getIntent().getDoubleExtra("walletBalance", 0) : 0, preferences.getCompanyCurrencySymbol()));
    }

    /**
     * Helper Methods
     */
    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new AddMoneyBackListener(this));
    }

    private void showDeleteCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringRes.delete_card);
        builder.setMessage(StringRes.delete_card_message);
        // Yes and No each go to their own listener; the dialog itself deletes nothing.
        builder.setPositiveButton(StringRes.yes, new AddMoneyConfirmListener(this));
        builder.setNegativeButton(StringRes.no, new AddMoneyCancelListener(this));
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Activity Overridden Methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_add_money);
        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    final void addMoneyToWallet(String value) {
        // Top-up request: sends the amount text as typed, action_type ADD and the current payment
        // mode to wallet/driver on DEV_URL_4005, with the stored user id as the path; for example
        // value "25" with payment_mode "1".
        ApiRequest request = new ApiRequest(this, "wallet/driver", 3);
        request.selectServer(ApiClient.DEV_URL_4005);
        request.setResponseListener(new AddMoneyPaymentCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("value", value);
        map.put("action_type", "ADD");
        map.put("payment_mode", String.valueOf(paymentMode));
        request.sendToPath(map, preferences.getStringOrEmpty("id"));
    }

    public void requestPaymentToken() {
        // Unlike fetchCardToken, this posts user_id in the body to sangapay/token on the default
        // server, and AddMoneyTokenStatusCallback handles the reply.
        ApiRequest request = new ApiRequest(this, "sangapay/token", 1);
        request.setResponseListener(new AddMoneyTokenStatusCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", preferences.getStringOrEmpty("id"));
        request.send(hashMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the card page started with this request code triggers the token
        // request; any other result leaves the screen unchanged.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                requestPaymentToken();
            }
        }
    }

    /**
     * Event Handlers
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Selecting a row updates both radio icons so that exactly one is marked, and only changes
        // paymentMode; nothing is sent until submit.
        if (i == ViewIds.llCash) {
            paymentMode = 1;
            binding.ivDoneCash.setIcon(MaterialDrawableBuilder.IconValue.RADIOBOX_MARKED);
            binding.ivDoneCard.setIcon(MaterialDrawableBuilder.IconValue.RADIOBOX_BLANK);
        } else if (i == ViewIds.btnSubmit) {
            validateAndSubmit();
        } else if (i == ViewIds.llAddCard) {
            PaymentWebViewActivity.start(this, requestCode);
        } else if (i == ViewIds.llCard) {
            paymentMode = 2;
            binding.ivDoneCard.setIcon(MaterialDrawableBuilder.IconValue.RADIOBOX_MARKED);
            binding.ivDoneCash.setIcon(MaterialDrawableBuilder.IconValue.RADIOBOX_BLANK);
        } else if (i == ViewIds.ivDeleteCard) {
            showDeleteCardDialog();
        }

    }

    /**
     * Rejects, in order, an empty field, text that is not a number and a value of zero or less;
     * each shows a snackbar and puts focus back on the amount field.
     */
    private void validateAndSubmit() {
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
        } else {
            // The minimum comes from the min_topup_amount config string; with a minimum of 10,
            // entering 5 shows the message and sends nothing, while 25 goes on.
            final double minimumTopupAmount = AppUtils.toDouble(preferences.getConfigStringOrEmpty("min_topup_amount"));
            if (value < minimumTopupAmount) {
                snackbarHelper.show(binding.btnSubmit, getString(StringRes.minimum_topup_amount_msg, minimumTopupAmount));
            } else {
                // The original string, not the parsed double, is sent, so "25.50" reaches the
                // server exactly as typed.
                if (paymentMode == 1) {
                    addMoneyToWallet(strValue);
                } else {
                    payFromWallet(strValue);
                }
            }
        }
    }

    private void payFromWallet(String amount) {
        // Card-mode submit: posts user_id and amount to sangapay/wallet_payment on DEV_URL_4005;
        // the amount is also handed to AddMoneyPaymentStatusCallback.
        ApiRequest request = new ApiRequest(this, "sangapay/wallet_payment");
        request.selectServer(ApiClient.DEV_URL_4005);
        request.setResponseListener(new AddMoneyPaymentStatusCallback(this, amount));
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", preferences.getStringOrEmpty("id"));
        params.put("amount", amount);
        request.send(params);
    }

    /**
     * Launches for a result so the caller can react when this screen finishes; the two extras feed
     * setupViews.
     */
    public static void start(Activity activity, double walletBalance, int requestCode, boolean isAddMoneyForCash) {
        Intent intent = new Intent(activity, AddMoneyActivity.class);
        intent.putExtra("walletBalance", walletBalance);
        intent.putExtra("isAddMoneyForCash", isAddMoneyForCash);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a non-cancelable full-screen dialog with a transparent window background, so only
     * btnOk, through AddMoneyDialogDismissListener, closes it. Status 1 keeps the layout's default
     * icon and status text and sets the added message, 2 shows the pending icon and texts, and any
     * other value shows the failed state.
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
        // The amount is read from the input field when the dialog is built, so it shows whatever
        // the field holds at that moment.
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
        dialogSuccessWalletBinding.btnOk.setOnClickListener(new AddMoneyDialogDismissListener(this, builder));
        builder.show();
    }

    /**
     * Uses the same dialog layout as showResultDialog but with request-sent texts; the request id
     * row is made visible only for a non-empty id and otherwise keeps its layout visibility.
     */
    final void showSuccessDialog(String requestId) {
        AppCompatDialog builder = new AppCompatDialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setCancelable(false);
        DialogSuccessWalletBinding dialogSuccessWalletBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_success_wallet, null, false);
        builder.setContentView(dialogSuccessWalletBinding.getRoot());
        if (builder.getWindow() != null) {
            builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogSuccessWalletBinding.tvAmount.setText(NumberFormatUtils.formatStringNumber(preferences.isRoundedFare(), binding.etAmount.getText().toString().trim(), preferences.getCompanyCurrencySymbol()));
        dialogSuccessWalletBinding.tvStatus.setText(StringRes.request_sent);
        dialogSuccessWalletBinding.tvMessage.setText(StringRes.request_sent_message);
        dialogSuccessWalletBinding.tvDate.setText(TimeUtils.formatTimestamp(System.currentTimeMillis(), "h:mm a, dd MMM yyyy"));
        if (!TextUtils.isEmpty(requestId)) {
            dialogSuccessWalletBinding.tvRequestId.setText(requestId);
            dialogSuccessWalletBinding.trRequestId.setVisibility(View.VISIBLE);
        }

        dialogSuccessWalletBinding.btnOk.setOnClickListener(new AddMoneyDialogDoneListener(this, builder));
        builder.show();
    }

}
