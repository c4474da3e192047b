/*
 * Holds the notifications screen's empty-state text, the notification list view and the included
 * toolbar's nested binding, all fixed at construction. The toolbar binding is registered as
 * contained so the framework links it to this binding.
 */
package app.driver.booking.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
    public final CustomTextView emptyView;
    public final RecyclerView rvNotifications;
    public final ToolbarBinding toolbarLayout;

    protected ActivityNotificationsBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView emptyView
            , RecyclerView rvNotifications
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.rvNotifications = rvNotifications;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }
}
