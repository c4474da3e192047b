/*
 * An abstract binding for the food pick-up screen that stores two floating action buttons, the
 * header and root layouts, a plain Toolbar, two text views and the bottom sheet's own binding.
 * Only the bottom sheet is an included binding, registered with setContainedBinding so its rebind
 * requests go through this binding. The constructor assigns each argument to its same-named field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import app.databinding2.LayoutBottomSheetFoodPickupBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityFoodPickUpBinding extends ViewDataBinding {
    public final FloatingActionButton actionButton;
    public final LayoutBottomSheetFoodPickupBinding bottomSheet;
    public final LinearLayout headerLayout;
    public final FloatingActionButton ivCurrentLoc;
    public final FrameLayout rootLayout;
    /**
     * A plain androidx Toolbar, not the shared ToolbarBinding, so no title view comes with it.
     */
    public final Toolbar toolbar;
    public final CustomTextView tvOrderNumber;
    public final CustomTextView tvVendorFare;

    protected ActivityFoodPickUpBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton actionButton
            , LayoutBottomSheetFoodPickupBinding bottomSheet
            , LinearLayout headerLayout
            , FloatingActionButton ivCurrentLoc
            , FrameLayout rootLayout
            , Toolbar toolbar
            , CustomTextView tvOrderNumber
            , CustomTextView tvVendorFare) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.bottomSheet = bottomSheet;
        // Links the bottom sheet's binding to this parent.
        setContainedBinding(this.bottomSheet);
        this.headerLayout = headerLayout;
        this.ivCurrentLoc = ivCurrentLoc;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvOrderNumber = tvOrderNumber;
        this.tvVendorFare = tvVendorFare;
    }
}
