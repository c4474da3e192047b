/*
 * An abstract binding for the wallet screen. The constructor stores every view handed to it by the
 * concrete binding, including two included layouts held as their own binding types. Those two are
 * registered with setContainedBinding so that their rebind requests go through this binding. The
 * rest are plain views, and no variables are declared.
 */
package app.booking.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityWalletInfoBinding extends ViewDataBinding {
    public final CustomButton btnAddMoney;
    public final CustomButton btnTransferMoney;
    public final CustomButton btnWithdrawMoney;
    public final ToolbarBinding toolbarLayout;
    /**
     * transferDivider and transferSeparator are typed as plain View, so callers get no
     * widget-specific methods on them.
     */
    public final View transferDivider;
    public final View transferSeparator;
    public final CustomTextView tvInProgressBalance;
    public final CustomTextView tvWalletBalance;
    public final LayoutTextViewBelowToolbarBinding walletTitleLayout;

    protected ActivityWalletInfoBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnAddMoney
            , CustomButton btnTransferMoney
            , CustomButton btnWithdrawMoney
            , ToolbarBinding toolbarLayout
            , View transferDivider
            , View transferSeparator
            , CustomTextView tvInProgressBalance
            , CustomTextView tvWalletBalance
            , LayoutTextViewBelowToolbarBinding walletTitleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddMoney = btnAddMoney;
        this.btnTransferMoney = btnTransferMoney;
        this.btnWithdrawMoney = btnWithdrawMoney;
        this.toolbarLayout = toolbarLayout;
        // Links the included toolbar's binding to this one; without this call the child would
        // request rebinds on its own.
        setContainedBinding(this.toolbarLayout);
        this.transferDivider = transferDivider;
        this.transferSeparator = transferSeparator;
        this.tvInProgressBalance = tvInProgressBalance;
        this.tvWalletBalance = tvWalletBalance;
        this.walletTitleLayout = walletTitleLayout;
        setContainedBinding(this.walletTitleLayout);
    }
}
