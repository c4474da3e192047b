/*
 * Shows wallet transactions, each row with a date, amount, payment-type label, description and a
 * colored status badge. The adapter holds the caller's list. addWallets appends a page and
 * clearWallets empties it. Currency settings come from the AppPreferences passed to the
 * constructor and are read once. Row taps go through WalletClickListener to the abstract
 * onWalletClick, which reads the wallets field.
 */
package app.driver.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding2.WalletRowBinding;

import com.telteren.bookingnormal.ui.models.WalletActivityModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The type Wallet adapter.
 */
public abstract class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {
    /**
     * Used only to look up the status and discount strings while binding.
     */
    private AppCompatActivity activity;
    /**
     * The Wallets.
     */
    ArrayList<WalletActivityModel.Wallet> wallets;
    /**
     * The row layout comes from the caller and must inflate to a WalletRowBinding.
     */
    private int layoutId;
    private boolean isCurrencyLeft;
    private String currencyCode;

    /**
     * Instantiates a new Wallet adapter.
     *
     * @param wallets     the wallets
     * @param layoutId    the layout id
     * @param activityRef the activity ref
     * @param preferences the preferences
     */
    protected WalletAdapter(ArrayList<WalletActivityModel.Wallet> wallets, int layoutId, AppCompatActivity activityRef, AppPreferences preferences) {
        this.wallets = wallets;
        this.layoutId = layoutId;
        this.activity = activityRef;
        // The flag that places the currency symbol is taken from isRoundedFare().
        isCurrencyLeft = preferences.isRoundedFare();
        currencyCode = preferences.getCompanyCurrencySymbol();
    }

    @Override
    public int getItemCount() {
        return wallets == null ? 0 : wallets.size();
    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WalletRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
        return new WalletViewHolder(binding);
    }

    /**
     * Clear wallets.
     */
    public void clearWallets() {
        // Empties the shared list in place and redraws every row.
        wallets.clear();
        notifyDataSetChanged();
    }

    /**
     * Add wallets.
     *
     * @param wallets the wallets
     */
    public void addWallets(List<WalletActivityModel.Wallet> wallets) {
        // The size before appending is where the insert starts. For example, 20 rows plus 10 new
        // ones reports an insert at 20 with count 10. The parameter hides the field, so the field
        // is written this.wallets.
        int count = this.wallets.size();
        this.wallets.addAll(wallets);
        notifyItemRangeInserted(count, wallets.size());
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        // Positions outside the list are skipped.
        if (wallets != null && position >= 0 && position < wallets.size()) {
            holder.bind(wallets.get(position));
        }
    }

    /**
     * The type Wallet view holder.
     */
    class WalletViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Binding.
         */
        WalletRowBinding binding;

        /**
         * Instantiates a new Wallet view holder.
         *
         * @param binding the binding
         */
        WalletViewHolder(WalletRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener per holder, set at creation. It looks up the wallet by position when
            // tapped.
            this.binding.getRoot().setOnClickListener(new WalletClickListener(this, WalletAdapter.this));
        }

        /**
         * Bind.
         *
         * @param wallet the wallet
         */
        public void bind(WalletActivityModel.Wallet wallet) {
            // The top-up timestamp is formatted as a full date and time with the "yyyy-MM-dd
            // HH:mm:ss" pattern.
            binding.tvDate.setText(TimeUtils.formatTimestamp(wallet.getTopupDate(), "yyyy-MM-dd HH:mm:ss"));
            binding.tvAmount.setText(NumberFormatUtils.formatNumber(isCurrencyLeft, wallet.getAmount(), currencyCode));
            // The label is set before the status switch so that case "C" can replace it.
            binding.tvPaymentType.setText(getPaymentTypeLabel(wallet.getPaymentType()));
            binding.tvDescription.setText(wallet.getDescription());

            // A Java switch on a String throws NullPointerException when the status is null. Codes
            // other than R, C, D, P and W leave the badge from the previously bound item.
            switch (wallet.getStatus()) {
                case "R":
                    binding.tvStatus.setText(activity.getString(R.string.rejected));
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_rect_red_wallet_status);
                    break;
                case "C":
                    // A completed entry that has a trip id is shown with the discount-added text
                    // instead of its payment-type label.
                    if (wallet.getTripId() != null) {
                        binding.tvPaymentType.setText(activity.getString(R.string.discount_added));
                    }
                    binding.tvStatus.setText(activity.getString(R.string.successful));
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_rect_green_wallet_status);
                    break;
                case "D":
                    binding.tvStatus.setText(activity.getString(R.string.deducted));
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_rect_red_wallet_status);
                    break;
                case "P":
                    binding.tvStatus.setText(activity.getString(R.string.pending));
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_rect_yelow_wallet_status);
                    break;
                case "W":
                    binding.tvStatus.setText(activity.getString(R.string.withdraw));
                    binding.tvStatus.setBackgroundResource(R.drawable.shape_rect_red_wallet_status);
                    break;
            }
        }

    }

    /**
     * On wallet click.
     *
     * @param wallet the wallet
     */
    public abstract void onWalletClick(WalletActivityModel.Wallet wallet);

    /**
     * Turns a payment-type code into a fixed English label. Codes 1 to 11 each have a label, and
     * any other code returns an empty string. For example, 5 gives "Incentive" and 12 gives "".
     */
    private String getPaymentTypeLabel(int paymentType) {
        String returnValue = "";
        switch (paymentType) {
            case 1:
                returnValue = "Added To Wallet";
                break;
            case 2:
                returnValue = "Withdraw From Wallet";
                break;
            case 3:
                returnValue = "Driver Commission";
                break;
            case 4:
                returnValue = "Subscription Charges";
                break;
            case 5:
                returnValue = "Incentive";
                break;
            case 6:
                returnValue = "Referral Reward";
                break;
            case 7:
                returnValue = "Receivable Amount";
                break;
            case 8:
                returnValue = "Payable Amount";
                break;
            case 9:
                returnValue = "Wallet Transfer";
                break;
            case 10:
                returnValue = "Wallet Transfer Charges";
                break;
            case 11:
                returnValue = "Reward";
                break;
        }

        return returnValue;
    }

}
