/*
 * Moves focus from the expiry year field to the CVV field once the year holds four characters, so
 * a two-digit year such as "27" does not advance it.
 */
package com.telteren.payment.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

class ExpiryYearWatcher implements TextWatcher {
    final AddCardActivity activity;

    ExpiryYearWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.binding.etExpiryYear.length() == 4)
            activity.binding.etCVV.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
