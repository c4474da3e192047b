/*
 * Wallet history adapter for WalletActivity. It passes the raw list, type, host activity and
 * preferences to the base adapter, and its item click handler is empty, so tapping a row does
 * nothing.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.driver.adapters.WalletAdapter;
import com.telteren.bookingnormal.ui.models.WalletActivityModel;
import com.telteren.core.utils.AppPreferences;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

class WalletActivityAdapter extends WalletAdapter {
    final WalletActivity activity;

    WalletActivityAdapter(final WalletActivity activity, ArrayList list, int type, AppCompatActivity host, AppPreferences appPreferences) {
        super(list, type, host, appPreferences);
        this.activity = activity;
    }

    @Override
    public void onWalletClick(WalletActivityModel.Wallet walletModel) {
        // nothing to do on item click
    }
}
