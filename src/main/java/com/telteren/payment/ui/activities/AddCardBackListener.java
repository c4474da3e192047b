/*
 * Sends a view click to AddCardActivity.onBackPressed, so it takes the same path as the system
 * back key.
 */
package com.telteren.payment.ui.activities;

import android.view.View;

class AddCardBackListener implements View.OnClickListener {

  final AddCardActivity activity;

  AddCardBackListener(final AddCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
