/*
 * Checks a toll amount typed into a dialog and passes it on. Empty text, or text that
 * Double.parseDouble rejects, shows a snackbar and leaves the dialog open. A valid amount closes
 * the dialog and hides the keyboard while the dialog window still has a focused view. It then
 * drops a trailing decimal point and passes the text to the owner's fetchLocationAndNotify.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.shared.res.R;
import androidx.appcompat.app.AppCompatDialog;

class TollInputClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final EditText input;
    final AppCompatDialog dialog;

    TollInputClickListener(BaseTripActivity owner, EditText input, AppCompatDialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String inputValue = input.getText().toString();
        if (TextUtils.isEmpty(inputValue)) {
            owner.snackbarHelper.show(input, owner.getString(R.string.val_add_toll));
            input.requestFocus();
        } else {
            try {
                // The parse only validates the input; the parsed value is not kept. The original
                // text is what goes on, so forms the parser accepts, such as "1e3", are passed
                // along unchanged.
                double value = Double.parseDouble(inputValue);
            } catch (NumberFormatException nFE) {
                owner.snackbarHelper.show(input, owner.getString(R.string.validation_valid_amount));
                return;
            }
            dialog.dismiss();
            InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (owner.getWindow() != null && dialog.getWindow().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(dialog.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
            // drop a trailing decimal point
            if (inputValue.contains(".")) {
                // indexOf finds the first dot, and the dot is removed only when it is also the
                // last character. For example, "25." becomes "25", while "2.5" stays as it is.
                int lastIndex = inputValue.indexOf(".");
                if (lastIndex == inputValue.length() - 1) {
                    inputValue = inputValue.substring(0, inputValue.length() - 1);
                }
            }
            owner.fetchLocationAndNotify(inputValue);
        }
    }
}
