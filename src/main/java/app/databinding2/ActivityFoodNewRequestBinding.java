/*
 * Abstract holder for the views of a new-request screen: two buttons, a circular progress view and
 * nine text views, exposed as public final fields so callers reach them directly. A concrete
 * subclass looks the views up in the inflated tree and passes them to the protected constructor,
 * which only stores them. Dirty tracking and rebinding are left to that subclass.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public abstract class ActivityFoodNewRequestBinding extends ViewDataBinding {
    public final CustomButton btnAccept;
    public final CustomButton btnReject;
    public final CircleProgressView circleProgress;
    public final CustomTextView timerText;
    public final CustomTextView tvDistance;
    public final CustomTextView tvDropAddress;
    public final CustomTextView tvDropTitle;
    public final CustomTextView tvFare;
    public final CustomTextView tvPaymentMode;
    public final CustomTextView tvPickupAddress;
    public final CustomTextView tvPickupTitle;
    public final CustomTextView tvTotalItems;

    /**
     * Views arrive in alphabetical order of field name, not in slot order. Nine of them share the
     * CustomTextView type, so swapping two of those arguments still compiles and wires the wrong
     * view to the field.
     */
    protected ActivityFoodNewRequestBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnAccept
            , CustomButton btnReject
            , CircleProgressView circleProgress
            , CustomTextView timerText
            , CustomTextView tvDistance
            , CustomTextView tvDropAddress
            , CustomTextView tvDropTitle
            , CustomTextView tvFare
            , CustomTextView tvPaymentMode
            , CustomTextView tvPickupAddress
            , CustomTextView tvPickupTitle
            , CustomTextView tvTotalItems) {
        super(bindingComponent, root, localFieldCount);
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.circleProgress = circleProgress;
        this.timerText = timerText;
        this.tvDistance = tvDistance;
        this.tvDropAddress = tvDropAddress;
        this.tvDropTitle = tvDropTitle;
        this.tvFare = tvFare;
        this.tvPaymentMode = tvPaymentMode;
        this.tvPickupAddress = tvPickupAddress;
        this.tvPickupTitle = tvPickupTitle;
        this.tvTotalItems = tvTotalItems;
    }
}
