/*
 * Holds references to a container layout and three fee labels for cancellation, delivery and
 * rejection amounts. A subclass finds these views in the inflated layout and passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class AbstractFoodEarningsBottomBinding extends ViewDataBinding {
    public final LinearLayout layoutFoodEarnings;

    public final CustomTextView tvCancellationFee;

    public final CustomTextView tvDeliveryFee;

    public final CustomTextView tvRejectionFee;

    /**
     * Stores each argument in the matching field; this parameter order is the contract subclasses
     * follow when passing views.
     */
    protected AbstractFoodEarningsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutFoodEarnings
        , CustomTextView tvCancellationFee
        , CustomTextView tvDeliveryFee
        , CustomTextView tvRejectionFee
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFoodEarnings = layoutFoodEarnings;
        this.tvCancellationFee = tvCancellationFee;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvRejectionFee = tvRejectionFee;
    }

}
