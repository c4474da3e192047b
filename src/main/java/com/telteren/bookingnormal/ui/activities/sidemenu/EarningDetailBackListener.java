/*
 * Keeps the EarningDetailActivity it is given and sends every click, whatever the view, to that
 * activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * The toolbar back arrow acts like the system back button.
 */
class EarningDetailBackListener implements View.OnClickListener {
    final EarningDetailActivity activity;

    EarningDetailBackListener(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
