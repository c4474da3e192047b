/*
 * Collects a recipient phone number and an amount, checks them, and posts a TRANSFER action to the
 * driver wallet endpoint. The dial code starts from preferences and can be replaced by the country
 * picker (TransferMoneyPickerListener) or by a picked contact's number. selectedDialCode is the
 * one field all of these and the request share. On success a full-screen dialog repeats the amount
 * and recipient, and its OK returns RESULT_OK to the caller. Any failure stays on this screen with
 * a snackbar.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.resources.DrawableRes;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.binding.layout2.DialogSuccessWalletBinding;
import app.country.CountryPicker;
import app.country.model.Country;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.PhoneInputBinding;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sends money from the cash wallet to another driver's wallet, found by phone. The amount must lie
 * within the configured minimum and maximum and the refundable balance.
 */
public class TransferMoneyActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * Request code that marks the contact picker's answer in onActivityResult.
     */
    private static final int PICK_CONTACT = 68;
    PhoneInputBinding binding;
    CountryPicker countryPickerDialog;
    /**
     * Sent as dial_code and shown in the success text; set from preferences and replaced by the
     * picker or a picked contact.
     */
    String selectedDialCode;
    private WalletBalanceAPIModel walletBalance;

    public static void start(Activity activity, WalletBalanceAPIModel walletBalance, int requestCode) {
        Intent intent = new Intent(activity, TransferMoneyActivity.class);
        intent.putExtra("walletBalanceAPIModel", walletBalance);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_transfer_money);
        // The balance arrives as a Serializable extra, so WalletBalanceAPIModel must stay
        // serializable for this cast to work.
        walletBalance = (WalletBalanceAPIModel) getIntent().getSerializableExtra("walletBalanceAPIModel");
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(StringRes.transfer_money);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new TransferMoneyBackClickListener(this));
        selectedDialCode = preferences.getStringOrEmpty("dial_code");
        binding.tvCode.setText(selectedDialCode);
        // With no dial code no country is looked up, and the flag keeps whatever the layout shows.
        Country country = TextUtils.isEmpty(selectedDialCode) ? null : AppUtils.findCountryByDialCode(selectedDialCode);
        if (country != null) binding.ivFlag.setImageResource(country.getFlag());
        binding.tvCurrency.setText(preferences.getCompanyCurrencySymbol());
        // The picker is built once and reused for every tap on the code row.
        countryPickerDialog = CountryPicker.newInstance(getString(StringRes.select_country));
        countryPickerDialog.setListener(new TransferMoneyPickerListener(this));
        binding.llCodePicker.setOnClickListener(this);
        binding.ivPickContact.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llCodePicker) {
            // The tag lookup keeps a second picker from being added while one is already present.
            if (getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER") == null) {
                countryPickerDialog.show(getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        } else if (v == binding.ivPickContact) {
            // Picking from the phone data kind returns a URI for one number row, which
            // onActivityResult queries.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
        } else if (v == binding.btnSubmit) {
            validateAndSubmit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI changes nothing.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                // Only the first row is read, and an empty cursor leaves the fields alone.
                if (cursor != null && cursor.moveToFirst()) {
                    // Split as EmergencyContactActivity does: a number without its country code is
                    // read in the driver's country.
                    String number = cursor.getString(0);
                    Country country = TextUtils.isEmpty(selectedDialCode) ? null : AppUtils.findCountryByDialCode(selectedDialCode);
                    try {
                        // With an empty region the number must carry its own +code, or parsing
                        // throws and the digits-only path runs. Example: "+1 555 010 0100" gives
                        // dial code "+1" and national number 5550100100.
                        Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(number, country == null ? "" : country.getCode());
                        selectedDialCode = "+" + parsed.getCountryCode();
                        binding.tvCode.setText(selectedDialCode);
                        // The flag is updated only when the parsed code matches a known country;
                        // the code text is set either way.
                        country = AppUtils.findCountryByDialCode(selectedDialCode);
                        if (country != null) binding.ivFlag.setImageResource(country.getFlag());
                        // The national number has no country code or separators, so etPhone
                        // receives digits only.
                        number = String.valueOf(parsed.getNationalNumber());
                    } catch (NumberParseException e) {
                        // An unparseable number keeps only its digits and the dial code stays as
                        // it was, e.g. "(555) 010-0100" becomes 5550100100.
                        number = number.replaceAll("[^0-9]", "");
                    }
                    binding.etPhone.setText(number);
                }
            }
        }
    }

    /**
     * The checks run in a fixed order and only the first failure is shown, so an empty phone hides
     * any amount problem.
     */
    private void validateAndSubmit() {
        String phone = binding.etPhone.getText().toString().trim();
        String value = binding.etAmount.getText().toString().trim();
        double min = AppUtils.toDouble(preferences.getConfigStringOrEmpty("minimum_transfer_amount"));
        double max = AppUtils.toDouble(preferences.getConfigStringOrEmpty("maximum_transfer_amount"));
        double amount = AppUtils.toDouble(value);
        String error = null;
        if (TextUtils.isEmpty(phone)) {
            error = getString(StringRes.validation_phone);
        } else if (TextUtils.isEmpty(value)) {
            error = getString(StringRes.validation_amount);
        } else if (amount <= 0) {
            error = getString(StringRes.validation_valid_amount);
        } else if (amount < min) {
            error = getString(StringRes.minimum_amount_transfer_msg, money(min));
        } else if (max > 0 && amount > max) {
            error = getString(StringRes.maximum_amount_transfer_msg, money(max));
        } else if (amount > walletBalance.getRefundableBalance()) {
            error = getString(StringRes.validation_insufficient_amount_for_transfer);
        }
        if (error != null) {
            snackbarHelper.show(binding.btnSubmit, error);
            return;
        }
        ApiRequest request = new ApiRequest(this, "wallet/driver", 3);
        request.selectServer(ApiClient.devUrl4005);
        request.setResponseListener(new TransferCallback());
        HashMap<String, String> params = new HashMap<>();
        // value is the trimmed text as typed, not the parsed double, so "12.50" reaches the server
        // unchanged.
        params.put("value", value);
        params.put("action_type", "TRANSFER");
        params.put("dial_code", selectedDialCode);
        params.put("phone_no", phone);
        // The driver id from preferences goes to sendToPath together with the params.
        request.sendToPath(params, preferences.getStringOrEmpty("id"));
    }

    /**
     * Formats with the company currency symbol and the rounded-fare setting. It is used for the
     * limit messages and the success amount.
     */
    private String money(double value) {
        return NumberFormatUtils.formatNumber(preferences.isRoundedFare(), value, preferences.getCompanyCurrencySymbol());
    }

    /**
     * A non-static inner class, so its callbacks can call the activity's progress and dialog
     * methods directly.
     */
    private class TransferCallback implements ApiCallback {
        @Override
        public void onStart() {
            showProgressDialog();
        }

        @Override
        public void onError(int errorCode, String message) {
            hideProgressDialog();
            snackbarHelper.show(binding.btnSubmit, message);
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            hideProgressDialog();
            showSuccessDialog();
        }
    }

    /** Same confirmation as a withdrawal; OK returns RESULT_OK. */
    void showSuccessDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(1);
        // The dialog is not cancelable, so OK is the only way out and the result is always set on
        // leaving.
        dialog.setCancelable(false);
        DialogSuccessWalletBinding dialogView = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_success_wallet, null, false);
        dialog.setContentView(dialogView.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The amount and phone are read again from the input fields rather than carried over from
        // validateAndSubmit.
        dialogView.tvAmount.setText(money(AppUtils.toDouble(binding.etAmount.getText().toString().trim())));
        dialogView.tvMessage.setText(getString(StringRes.transfer_to_s, selectedDialCode + " " + binding.etPhone.getText().toString().trim()));
        dialogView.tvDate.setText(TimeUtils.formatTimestamp(System.currentTimeMillis(), "h:mm a, dd MMM yyyy"));
        // OK sets RESULT_OK before finishing, so the caller can refresh its wallet view.
        dialogView.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        dialog.show();
    }
}
