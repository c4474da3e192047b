/*
 * Checks the fare typed into a dialog. Empty input shows a snackbar, puts focus back on the field
 * and keeps the dialog open. Any other text closes the dialog and asks the owner to show a
 * confirmation for that text.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.shared.res.R;

class TaxiFareInputClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final EditText input;
    final Dialog dialog;

    TaxiFareInputClickListener(BaseTripActivity owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is saved to lastMessage before the check, so even an empty entry overwrites the
        // previous value. Any non-empty text passes, whether it is a number or not.
        owner.lastMessage = input.getText().toString();
        if (TextUtils.isEmpty(owner.lastMessage)) {
            owner.snackbarHelper.show(input, owner.getString(R.string.val_taxi_fare));
            input.requestFocus();
        } else {
            dialog.dismiss();
            owner.showFareConfirmDialog(owner.lastMessage);
        }
    }
}
