/*
 * Clears validation errors on text input layouts as the user types, and can empty a paired field
 * while that field does not have focus.
 */
package com.telteren.core.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatEditText;

public class ErrorClearingWatcher implements TextWatcher {
    private AppCompatEditText primaryInput;
    private TextInputLayout primaryLayout;
    private AppCompatEditText secondaryInput;
    private TextInputLayout secondaryLayout;
    private EditText primaryEditText;
    private EditText secondaryEditText;

    public ErrorClearingWatcher(AppCompatEditText primaryInput, TextInputLayout primaryLayout) {
        this.primaryInput = primaryInput;
        this.primaryLayout = primaryLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // Each block acts only when its field is set; the constructor sets only primaryInput and
        // primaryLayout.
        if (primaryEditText != null) {
            if (!primaryEditText.getText().toString().isEmpty()) {
                primaryLayout.setError(null);
                primaryLayout.setErrorEnabled(false);
            }
            if (secondaryEditText != null && !this.secondaryEditText.hasFocus()) {
                this.secondaryEditText.setText("");
            }
        }

        if (primaryInput != null) {
            // The primary error is cleared only once the field holds text, so an edit that leaves
            // the field empty does not clear it.
            if (!primaryInput.getText().toString().isEmpty()) {
                primaryLayout.setError(null);
                primaryLayout.setErrorEnabled(false);
            }
            if (secondaryInput != null && !secondaryInput.hasFocus()) {
                this.secondaryInput.setText("");
            }

        }
        // The secondary layout's error is cleared on every change, even when the text is empty.
        if (secondaryLayout != null) {
            secondaryLayout.setError(null);
            secondaryLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Not used
    }
}
