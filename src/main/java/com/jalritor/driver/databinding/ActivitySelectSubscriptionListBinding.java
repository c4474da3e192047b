/*
 * Carries the views of one screen as final fields: a button, a list, a text view and the toolbar
 * as a nested binding. Unlike some sibling classes, it exposes no field for the root layout.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

/** Views of activity_select_subscription_list. */
public abstract class ActivitySelectSubscriptionListBinding extends ViewDataBinding {
    public final CustomButton btnRegister;
    public final ToolbarBinding layoutToolbar;
    public final RecyclerView rvSubscriptions;
    public final CustomTextView tvNoData;

    protected ActivitySelectSubscriptionListBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnRegister
            , ToolbarBinding layoutToolbar
            , RecyclerView rvSubscriptions
            , CustomTextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.layoutToolbar = layoutToolbar;
        // Ties the toolbar binding to this one so it is refreshed along with it; this relies on
        // the field having just been set.
        setContainedBinding(this.layoutToolbar);
        this.rvSubscriptions = rvSubscriptions;
        this.tvNoData = tvNoData;
    }
}
