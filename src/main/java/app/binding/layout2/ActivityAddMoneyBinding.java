/*
 * Holds direct references to the views of an add-money layout. These are an amount input with its
 * currency label, a wallet balance label, cash and card option rows with done and delete icons, a
 * progress bar, an add-card row and a submit button. Two included bindings are also kept, one for
 * the toolbar and one for the text view placed below it. A subclass resolves every view and passes
 * it to the protected constructor, which stores each in a final field.
 */
package app.binding.layout2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ActivityAddMoneyBinding extends ViewDataBinding {
    public final CustomButton btnSubmit;

    public final CustomEditText etAmount;

    public final ToolbarBinding layoutToolbar;

    public final LayoutTextViewBelowToolbarBinding layoutTextView;

    public final MaterialIconView ivDeleteCard;

    public final MaterialIconView ivDoneCard;

    public final MaterialIconView ivDoneCash;

    public final LinearLayout llAddCard;

    public final LinearLayout llCard;

    public final LinearLayout llCash;

    public final ProgressBar pbCard;

    public final CustomTextView tvCurrency;

    public final CustomTextView tvWalletBalance;

    protected ActivityAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnSubmit
        , CustomEditText etAmount
        , ToolbarBinding layoutToolbar
        , LayoutTextViewBelowToolbarBinding layoutTextView
        , MaterialIconView ivDeleteCard
        , MaterialIconView ivDoneCard
        , MaterialIconView ivDoneCash
        , LinearLayout llAddCard
        , LinearLayout llCard
        , LinearLayout llCash
        , ProgressBar pbCard
        , CustomTextView tvCurrency
        , CustomTextView tvWalletBalance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.layoutToolbar = layoutToolbar;
        // Each included binding must be registered as contained. If one were left out, that
        // child's rebind requests would no longer reach this binding.
        setContainedBinding(this.layoutToolbar);
        this.layoutTextView = layoutTextView;
        // Registered the same way as the toolbar, so both children are tied to this binding.
        setContainedBinding(this.layoutTextView);
        this.ivDeleteCard = ivDeleteCard;
        this.ivDoneCard = ivDoneCard;
        this.ivDoneCash = ivDoneCash;
        this.llAddCard = llAddCard;
        this.llCard = llCard;
        this.llCash = llCash;
        this.pbCard = pbCard;
        this.tvCurrency = tvCurrency;
        this.tvWalletBalance = tvWalletBalance;
    }

}
