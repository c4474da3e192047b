/*
 * Dialog button handler for CorporateNewRequestActivity whose click only dismisses the dialog and
 * changes no request state.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class DismissOnlyListener implements android.content.DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    DismissOnlyListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
