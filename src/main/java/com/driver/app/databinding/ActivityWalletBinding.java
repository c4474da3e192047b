/*
 * Abstract binding for a wallet screen that exposes its views as final public fields. These are
 * cash and credit wallet sections, a minimum-balance section, two balance texts and two loaders
 * named for the refundable and non-refundable balances, a recharge text, an activity list with an
 * empty-state text, a general progress bar and an included toolbar.
 */
package com.driver.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityWalletBinding extends ViewDataBinding {
    public final CustomTextView emptyView;
    public final LinearLayout llCashWallet;
    public final LinearLayout llCreditWallet;
    public final LinearLayout minBalanceLayout;
    public final CustomTextView nonRefundableBalanceView;
    public final ProgressBar nonRefundableLoader;
    public final ProgressBar progressBar;
    public final CustomTextView rechargeText;
    public final CustomTextView refundableBalanceView;
    public final ProgressBar refundableLoader;
    public final RecyclerView rvWalletActivities;
    public final ToolbarBinding toolbarLayout;

    /**
     * Subclasses pass every view in this fixed parameter order. Because many parameters share a
     * type, swapping two of the same type still compiles but wires the wrong view to a field.
     */
    protected ActivityWalletBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView emptyView
            , LinearLayout llCashWallet
            , LinearLayout llCreditWallet
            , LinearLayout minBalanceLayout
            , CustomTextView nonRefundableBalanceView
            , ProgressBar nonRefundableLoader
            , ProgressBar progressBar
            , CustomTextView rechargeText
            , CustomTextView refundableBalanceView
            , ProgressBar refundableLoader
            , RecyclerView rvWalletActivities
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.llCashWallet = llCashWallet;
        this.llCreditWallet = llCreditWallet;
        this.minBalanceLayout = minBalanceLayout;
        this.nonRefundableBalanceView = nonRefundableBalanceView;
        this.nonRefundableLoader = nonRefundableLoader;
        this.progressBar = progressBar;
        this.rechargeText = rechargeText;
        this.refundableBalanceView = refundableBalanceView;
        this.refundableLoader = refundableLoader;
        this.rvWalletActivities = rvWalletActivities;
        this.toolbarLayout = toolbarLayout;
        // Registered last, after all fields are assigned, so the toolbar's included binding is
        // tied to this binding; no other field here is a binding.
        setContainedBinding(this.toolbarLayout);
    }
}
