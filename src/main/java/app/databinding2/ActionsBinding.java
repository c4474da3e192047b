/*
 * Exposes the views of a trip action panel: cancel and start buttons, an options image, a user
 * image, a fare row, and labels for distance, fare, pickup status and time. Subclasses resolve
 * these views from the inflated layout and hand them to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActionsBinding extends ViewDataBinding {
    public final CustomButton btnCancelTrip;
    public final CustomButton btnStartTrip;
    public final AppCompatImageView ivMoreOptions;
    public final AppCompatImageView ivUser;
    public final LinearLayout llFare;
    public final CustomTextView tvDistance;
    public final CustomTextView tvFare;
    public final CustomTextView tvPickingUp;
    public final CustomTextView tvTime;

    /**
     * Fields are final and assigned only here, so the views cannot be swapped after construction;
     * subclasses must match this argument order.
     */
    protected ActionsBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnCancelTrip
            , CustomButton btnStartTrip
            , AppCompatImageView ivMoreOptions
            , AppCompatImageView ivUser
            , LinearLayout llFare
            , CustomTextView tvDistance
            , CustomTextView tvFare
            , CustomTextView tvPickingUp
            , CustomTextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancelTrip = btnCancelTrip;
        this.btnStartTrip = btnStartTrip;
        this.ivMoreOptions = ivMoreOptions;
        this.ivUser = ivUser;
        this.llFare = llFare;
        this.tvDistance = tvDistance;
        this.tvFare = tvFare;
        this.tvPickingUp = tvPickingUp;
        this.tvTime = tvTime;
    }
}
