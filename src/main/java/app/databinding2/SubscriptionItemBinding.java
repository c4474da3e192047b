/*
 * Gives typed, final access to the views of one subscription row: a container layout, a selection
 * indicator image and six text views. A subclass hands them to the protected constructor. Nothing
 * here sets text or listens for taps.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
    public final LinearLayout layoutSubscription;

    public final ImageView selectedIndicator;

    public final CustomTextView tvCommission;

    public final CustomTextView tvDays;

    public final CustomTextView tvDescription;

    public final CustomTextView tvPrice;

    public final CustomTextView tvRides;

    public final CustomTextView tvTitle;

    /**
     * The base constructor runs first with the binding component, the root view and the count of
     * observed local fields. The eight views are then stored unchanged, so a field is null exactly
     * when the caller passed null for it.
     */
    protected SubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutSubscription
        , ImageView selectedIndicator
        , CustomTextView tvCommission
        , CustomTextView tvDays
        , CustomTextView tvDescription
        , CustomTextView tvPrice
        , CustomTextView tvRides
        , CustomTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSubscription = layoutSubscription;
        this.selectedIndicator = selectedIndicator;
        this.tvCommission = tvCommission;
        this.tvDays = tvDays;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvRides = tvRides;
        this.tvTitle = tvTitle;
    }

}
