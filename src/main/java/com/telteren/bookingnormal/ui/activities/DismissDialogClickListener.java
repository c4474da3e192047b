/*
 * Click handler that dismisses an AppCompatDialog and nothing more. It differs from the
 * plain-Dialog dismiss listener only in the type of dialog it accepts.
 */
package com.telteren.bookingnormal.ui.activities;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final BaseTripActivity owner;
    final AppCompatDialog dialog;

    DismissDialogClickListener(BaseTripActivity owner, AppCompatDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
