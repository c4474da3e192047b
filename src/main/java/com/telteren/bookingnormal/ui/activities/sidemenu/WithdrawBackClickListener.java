/*
 * Back arrow listener for the withdraw money toolbar. A tap runs onBackPressed on the activity,
 * the same as the system back button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

class WithdrawBackClickListener implements android.view.View.OnClickListener {
        final WithdrawMoneyActivity activity;

        WithdrawBackClickListener(final WithdrawMoneyActivity activity) {
        this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
        activity.onBackPressed();
        }
        }
