/*
 * An abstract binding for the withdraw screen that holds the submit button, the amount field, the
 * root layout, the included toolbar binding and five text views. The constructor stores each
 * argument in its same-named field, so the concrete binding must pass them in this exact parameter
 * order. Only the toolbar is an included binding, registered as contained.
 */
package app.booking.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityWithdrawMoneyBinding extends ViewDataBinding {
    public final CustomButton btnSubmit;
    public final CustomEditText etAmount;
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarLayout;
    /**
     * The four amount text views are declared in string order, 10, 100, 200, then 50, so match
     * them by name rather than by position.
     */
    public final CustomTextView tvAmount10;
    public final CustomTextView tvAmount100;
    public final CustomTextView tvAmount200;
    public final CustomTextView tvAmount50;
    public final CustomTextView tvCurrency;

    protected ActivityWithdrawMoneyBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnSubmit
            , CustomEditText etAmount
            , LinearLayout rootLayout
            , ToolbarBinding toolbarLayout
            , CustomTextView tvAmount10
            , CustomTextView tvAmount100
            , CustomTextView tvAmount200
            , CustomTextView tvAmount50
            , CustomTextView tvCurrency) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
        this.tvAmount10 = tvAmount10;
        this.tvAmount100 = tvAmount100;
        this.tvAmount200 = tvAmount200;
        this.tvAmount50 = tvAmount50;
        this.tvCurrency = tvCurrency;
    }
}
