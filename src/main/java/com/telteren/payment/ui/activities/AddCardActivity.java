/*
 * Collects card details on one screen, checks them with the Stripe Card model, asks Stripe for a
 * token and posts a token to the server. onCreate binds the layout and then wires the toolbar and
 * the field listeners. The watcher classes read the binding and the parallel cardPatterns and
 * cardIcons arrays to show the card brand and to move focus forward from field to field. The save
 * button's listener calls submitCard, which starts the Stripe token request only when every local
 * check passes. addCardToAccount posts a token string to user/addcard, and AddCardApiCallback
 * handles the reply.
 */
package com.telteren.payment.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.ColorRes;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import com.app.payment.config.StripeConfig;
import app.binding.layout2.ActivityAddCardBinding;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.BackspaceKeyListener;
import com.telteren.core.utils.SpacingTextWatcher;

import java.util.HashMap;

public class AddCardActivity extends PermissionActivity {

    /**
     * Member Variables
     */
    ActivityAddCardBinding binding;
    /**
     * Brand icons kept in step with cardPatterns: the icon at index i is shown when pattern i
     * matches, so both arrays must keep the same order and length.
     */
    Integer[] cardIcons = {DrawableRes.ic_card_visa,
            DrawableRes.ic_card_mastercard,
            DrawableRes.ic_card_discover,
            DrawableRes.ic_card_amex
    };
    /**
     * Regexes that CardNumberWatcher applies to the start of the card number; for example "41"
     * matches the first entry, which picks the first icon.
     */
    String[] cardPatterns = {
            "^4[0-9]$",
            "^5[1-5]$",
            "^6(?:011|5[0-9]{2})$",
            "^3[47]$",
    };

    /**
     * Helper Methods
     */
    private void setupListeners() {
        // The spacing watcher is given positions 4, 8 and 12 and wraps CardNumberWatcher; a full
        // 16-digit number with three separators is 19 characters, the length at which
        // CardNumberWatcher moves focus on.
        binding.etCardNumber.addTextChangedListener(new SpacingTextWatcher(binding.etCardNumber, " ", new CardNumberWatcher(this), new int[]{4, 8, 12}));
        binding.etCardHolder.addTextChangedListener(new NameOnCardWatcher(this));
        binding.etExpiryMonth.addTextChangedListener(new ExpiryMonthWatcher(this));
        binding.etExpiryYear.addTextChangedListener(new ExpiryYearWatcher(this));
        // Both expiry fields are given the card number field as their BackspaceKeyListener target,
        // while the CVV field is given the expiry month.
        binding.etExpiryMonth.setOnKeyListener(new BackspaceKeyListener(binding.etCardNumber));
        binding.etExpiryYear.setOnKeyListener(new BackspaceKeyListener(binding.etCardNumber));
        binding.etCVV.addTextChangedListener(new CvvWatcher(this));
        binding.etCVV.setOnKeyListener(new BackspaceKeyListener(binding.etExpiryMonth));
        binding.btnSave.setOnClickListener(new SubmitClickListener(this));
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setTextColor(ContextCompat.getColor(this, ColorRes.colorTextPrimary));
        binding.layoutToolbar.tvTitle.setText(StringRes.add_card);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new AddCardBackListener(this));
    }

    /**
     * Activity Overridden Methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and setupListeners run, since both read views
        // from it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_add_card);
        setupToolbar();
        setupListeners();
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
    public void submitCard(View view) {
        String name = binding.etCardHolder.getText().toString().trim();
        // Separators added while typing are stripped so the Card receives digits only; "4242 4242
        // 4242 4242" becomes 16 digits.
        String cardNumber = binding.etCardNumber.getText().toString().replaceAll(" ", "");
        String cvn = binding.etCVV.getText().toString().trim();
        Integer expiryMonth;
        Integer expiryYear;
        // An empty or non-numeric month or year throws here and is reported as an invalid expiry
        // date before any Card is built.
        try {
            expiryMonth = Integer.valueOf(binding.etExpiryMonth.getText().toString());
            expiryYear = Integer.valueOf(binding.etExpiryYear.getText().toString());
        } catch (NumberFormatException e) {
            snackbarHelper.show(binding.btnSave, getString(StringRes.err_invalid_expiry_date));
            return;
        }
        Card card = new Card(cardNumber, expiryMonth, expiryYear, cvn);
        card.setName(name);
        // Checks run in the order number, expiry, CVC, whole card, and only the first one that
        // fails shows its message.
        boolean validation = card.validateNumber();
        if (!validation)
            snackbarHelper.show(binding.btnSave, getString(StringRes.err_enter_valid_card_number));
        else if (!card.validateExpiryDate()) {
            snackbarHelper.show(binding.btnSave, getString(StringRes.err_invalid_expiry_date));
        } else if (!card.validateCVC()) {
            snackbarHelper.show(binding.btnSave, getString(StringRes.err_please_enter_card_cvc));
        } else if (!card.validateCard()) {
            snackbarHelper.show(binding.btnSave, getString(StringRes.err_invalid_card));
        } else {
            // Disabling save stops further taps from starting a second token request while this
            // one is running.
            binding.btnSave.setEnabled(false);
            showProgressDialogWithMessage(getString(StringRes.lbl_authorization));
            Stripe stripe = new Stripe(this);
            stripe.createToken(card, StripeConfig.PUBLISHABLE_KEY, new AddCardStripeCallback(this));
        }
    }

    public void addCardToAccount(String token) {
        ApiRequest request = new ApiRequest(this, "user/addcard");
        request.setResponseListener(new AddCardApiCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        request.send(params);
    }


}
