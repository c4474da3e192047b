/*
 * Abstract base keeping public references to a list layout's RecyclerView, root LinearLayout and
 * included toolbar binding. ActivityTripsListDayWiseBinding fills them from its mapped slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;

public abstract class DayWiseTripsListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarLayout;

    protected DayWiseTripsListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , LinearLayout rootLayout
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        // Registers this binding as the toolbar's container after the field is set, so the
        // toolbar's rebinds go through it.
        setContainedBinding(this.toolbarLayout);
    }
}
