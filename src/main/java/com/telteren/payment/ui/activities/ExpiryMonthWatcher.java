/*
 * Moves focus from the expiry month field to the expiry year field as soon as the month holds two
 * characters, for example after "0" and "7" are typed.
 */
package com.telteren.payment.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

class ExpiryMonthWatcher implements TextWatcher {
    final AddCardActivity activity;

    ExpiryMonthWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.binding.etExpiryMonth.length() == 2)
            activity.binding.etExpiryYear.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
