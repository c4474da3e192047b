/*
 * Holds typed references to the views of a request screen: accept and reject buttons, a pickup
 * address label, a request time label and a timeout progress bar. A generated subclass finds these
 * views in the inflated layout and passes them up through the constructor. The fields are final
 * and set only there, so screen code reads them directly.
 */
package app.databinding.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityFutureRideNewRequestNewBinding extends ViewDataBinding {
    public final CustomButton acceptButton;
    public final CustomTextView pickupAddressText;
    public final CustomButton rejectButton;
    public final CustomTextView requestTimeText;
    public final ProgressBar timeoutProgress;

    /**
     * Passes the binding component, root view and count of observed fields to ViewDataBinding,
     * then stores each view in its field; this argument order is what subclasses must follow.
     */
    protected ActivityFutureRideNewRequestNewBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton acceptButton
            , CustomTextView pickupAddressText
            , CustomButton rejectButton
            , CustomTextView requestTimeText
            , ProgressBar timeoutProgress) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.pickupAddressText = pickupAddressText;
        this.rejectButton = rejectButton;
        this.requestTimeText = requestTimeText;
        this.timeoutProgress = timeoutProgress;
    }
}
