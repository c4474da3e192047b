/*
 * Holds the vehicle type screen's views: a root layout, a view flipper, lists for service types
 * and vehicle types, and the included toolbar's nested binding. Each is fixed at construction.
 * Only the toolbar is registered as contained, since it is the only nested binding.
 */
package app.main.booking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;

public abstract class ActivitySelectVehicleTypeBinding extends ViewDataBinding {
    public final ToolbarBinding includeToolbar;
    public final RecyclerView recyclerServiceTypes;
    public final RecyclerView recyclerVehicleTypes;
    public final LinearLayout rootLayout;
    public final ViewFlipper viewFlipper;

    /**
     * The view arguments come in the same alphabetical order as the fields, and each is stored
     * unchanged.
     */
    protected ActivitySelectVehicleTypeBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding includeToolbar
            , RecyclerView recyclerServiceTypes
            , RecyclerView recyclerVehicleTypes
            , LinearLayout rootLayout
            , ViewFlipper viewFlipper) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        setContainedBinding(this.includeToolbar);
        this.recyclerServiceTypes = recyclerServiceTypes;
        this.recyclerVehicleTypes = recyclerVehicleTypes;
        this.rootLayout = rootLayout;
        this.viewFlipper = viewFlipper;
    }
}
