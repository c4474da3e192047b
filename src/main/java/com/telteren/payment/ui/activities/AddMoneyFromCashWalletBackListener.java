/*
 * Routes a view click to AddMoneyFromCashWalletActivity.onBackPressed, matching the system back
 * key.
 */
package com.telteren.payment.ui.activities;

import android.view.View;

class AddMoneyFromCashWalletBackListener implements View.OnClickListener {

  final AddMoneyFromCashWalletActivity activity;

  AddMoneyFromCashWalletBackListener(final AddMoneyFromCashWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
