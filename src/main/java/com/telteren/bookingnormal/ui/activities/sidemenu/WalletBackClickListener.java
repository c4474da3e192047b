/*
 * Back arrow listener for the wallet toolbar. A tap runs the activity's onBackPressed, the same as
 * the system back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

class WalletBackClickListener implements android.view.View.OnClickListener {

    final WalletActivity activity;

    WalletBackClickListener(final WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
