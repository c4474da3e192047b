/*
 * Moves focus from the card holder field to the expiry month field when the name reaches exactly
 * 20 characters; shorter names leave focus where it is.
 */
package com.telteren.payment.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

class NameOnCardWatcher implements TextWatcher {
    final AddCardActivity activity;

    NameOnCardWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.binding.etCardHolder.length() == 20)
            activity.binding.etExpiryMonth.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
