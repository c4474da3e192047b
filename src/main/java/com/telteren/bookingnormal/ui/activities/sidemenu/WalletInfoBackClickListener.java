/*
 * Back arrow listener for the wallet info toolbar. A tap runs the activity's onBackPressed, as the
 * system back button would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

class WalletInfoBackClickListener implements android.view.View.OnClickListener {

    final WalletInfoActivity activity;

    WalletInfoBackClickListener(final WalletInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.onBackPressed();
    }
}
