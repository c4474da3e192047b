/*
 * Holds final references to the views of activity_registration_assign_subscription_plan, with the
 * toolbar as a contained binding.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_registration_assign_subscription_plan. */
public abstract class ActivityRegistrationAssignSubscriptionPlanBinding extends ViewDataBinding {
    public final CustomButton btnRegister;
    public final LinearLayout layoutRoot;
    public final ToolbarBinding layoutToolbar;
    /**
     * Only the reference is held; no adapter or items are set in this code.
     */
    public final RecyclerView rvSubscriptions;
    public final CustomTextView tvNoData;

    /**
     * Parameters follow alphabetical field order, while the subclass reads them from slots 4, 0,
     * 1, 3 and 2, so both lists must be changed together.
     */
    protected ActivityRegistrationAssignSubscriptionPlanBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnRegister
            , LinearLayout layoutRoot
            , ToolbarBinding layoutToolbar
            , RecyclerView rvSubscriptions
            , CustomTextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.layoutRoot = layoutRoot;
        this.layoutToolbar = layoutToolbar;
        // Must follow the assignment above because it passes the field.
        setContainedBinding(this.layoutToolbar);
        this.rvSubscriptions = rvSubscriptions;
        this.tvNoData = tvNoData;
    }
}
