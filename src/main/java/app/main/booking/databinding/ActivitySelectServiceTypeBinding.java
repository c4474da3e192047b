/*
 * Holds the service type screen's list view and the included toolbar's nested binding, both fixed
 * at construction. The toolbar binding is registered as contained so the framework links it to
 * this binding.
 */
package app.main.booking.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;

public abstract class ActivitySelectServiceTypeBinding extends ViewDataBinding {
    public final ToolbarBinding includeToolbar;
    public final RecyclerView recyclerServiceTypes;

    protected ActivitySelectServiceTypeBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding includeToolbar
            , RecyclerView recyclerServiceTypes) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        setContainedBinding(this.includeToolbar);
        this.recyclerServiceTypes = recyclerServiceTypes;
    }
}
