/*
 * Holds direct references to the views of a layout for moving money out of a cash wallet. These
 * are an amount input, a currency label, cash and credit wallet balance labels and a submit
 * button, plus the included toolbar binding and the text view binding below it. All are set once
 * through the protected constructor by a subclass.
 */
package app.binding.layout2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityAddMoneyFromCashWalletBinding extends ViewDataBinding {
    public final CustomButton btnSubmit;

    public final CustomEditText etAmount;

    public final ToolbarBinding layoutToolbar;

    public final LayoutTextViewBelowToolbarBinding layoutTextView;

    public final CustomTextView tvCashWalletBalance;

    public final CustomTextView tvCreditWalletBalance;

    public final CustomTextView tvCurrency;

    protected ActivityAddMoneyFromCashWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnSubmit
        , CustomEditText etAmount
        , ToolbarBinding layoutToolbar
        , LayoutTextViewBelowToolbarBinding layoutTextView
        , CustomTextView tvCashWalletBalance
        , CustomTextView tvCreditWalletBalance
        , CustomTextView tvCurrency
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.layoutToolbar = layoutToolbar;
        // Both included bindings are registered as contained, so rebinds they request are passed
        // up to this binding.
        setContainedBinding(this.layoutToolbar);
        this.layoutTextView = layoutTextView;
        setContainedBinding(this.layoutTextView);
        this.tvCashWalletBalance = tvCashWalletBalance;
        this.tvCreditWalletBalance = tvCreditWalletBalance;
        this.tvCurrency = tvCurrency;
    }

}
