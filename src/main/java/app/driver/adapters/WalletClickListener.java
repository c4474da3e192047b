/*
 * Passes a tap on a wallet row to WalletAdapter's onWalletClick with that row's entry.
 */
package app.driver.adapters;

import android.view.View;

import com.telteren.bookingnormal.ui.models.WalletActivityModel;

class WalletClickListener implements View.OnClickListener {
    final WalletAdapter.WalletViewHolder holder;
    private final WalletAdapter adapter;

    WalletClickListener(WalletAdapter.WalletViewHolder holder, WalletAdapter walletAdapter) {
        this.holder = holder;
        this.adapter = walletAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The entry is read from the adapter's wallets list at tap time, once the
        // negative-position check has passed.
        adapter.onWalletClick((WalletActivityModel.Wallet) adapter.wallets.get(position));
    }
}
