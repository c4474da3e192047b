/*
 * Moves focus from the CVV field to the save button as soon as that field holds four characters;
 * the other callbacks do nothing.
 */
package com.telteren.payment.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

class CvvWatcher implements TextWatcher {
    /**
     * The activity's binding is read on every change, so it must exist before any text changes.
     */
    final AddCardActivity activity;

    CvvWatcher(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Four digits is the longest CVC, so focus moves on to the save button.
        if (activity.binding.etCVV.length() == 4)
            activity.binding.btnSave.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
