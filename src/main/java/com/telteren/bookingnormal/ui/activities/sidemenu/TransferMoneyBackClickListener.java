/*
 * Maps clicks on the view it is set on to TransferMoneyActivity.onBackPressed, so that view acts
 * like the system back action.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class TransferMoneyBackClickListener implements View.OnClickListener {
    final TransferMoneyActivity activity;

    TransferMoneyBackClickListener(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
