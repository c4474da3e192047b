/*
 * Routes a view click to AddMoneyActivity.onBackPressed, so the click behaves exactly like the
 * system back key.
 */
package com.telteren.payment.ui.activities;

import android.view.View;

class AddMoneyBackListener implements View.OnClickListener {

  final AddMoneyActivity activity;

  AddMoneyBackListener(final AddMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
