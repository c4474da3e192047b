/*
 * Shows referral history rows through ReferralHistoryAdapter, which receives the context and
 * preferences. bindItem is empty, so rows get no per-item handling beyond the base class. The
 * activity is kept for the owning screen.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import app.driver.adapters.ReferralHistoryAdapter;

import com.telteren.bookingnormal.ui.models.ReferralHistoryModel;
import com.telteren.core.utils.AppPreferences;

/**
 * Referral history rows; a row has no further screen to open.
 */
class ReferHistoryAdapter extends ReferralHistoryAdapter {
    final ReferHistoryActivity activity;

    ReferHistoryAdapter(ReferHistoryActivity activity, Context context, AppPreferences preferences) {
        super(context, preferences);
        this.activity = activity;
    }

    @Override
    public void bindItem(ReferralHistoryModel item) {
    }
}
