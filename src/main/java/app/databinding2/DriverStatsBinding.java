/*
 * Holds typed references to the views of a layout: an included toolbar binding, two LinearLayouts,
 * a RecyclerView, three CustomTextViews and a plain View. A generated subclass finds these views
 * and passes them to the constructor, which stores each one once. The class itself binds no data.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class DriverStatsBinding extends ViewDataBinding {

    // views
    public final ToolbarBinding layoutToolbar;
    
    public final LinearLayout linLeft;
    
    public final LinearLayout linRight;
    
    public final RecyclerView recycler;
    
    public final CustomTextView tvOnlineTime;
    
    public final CustomTextView tvTotalCancelledTrips;
    
    public final CustomTextView tvTotalTrips;
    
    public final View viewHolder;

    /**
     * The subclass passes arguments in this fixed order. Several share a type (two LinearLayouts,
     * three CustomTextViews), so a swapped pair still compiles but wires the wrong view to a
     * field.
     */
    protected DriverStatsBinding(Object bindingComponent, View root, int localFieldCount
        , ToolbarBinding layoutToolbar
        , LinearLayout linLeft
        , LinearLayout linRight
        , RecyclerView recycler
        , CustomTextView tvOnlineTime
        , CustomTextView tvTotalCancelledTrips
        , CustomTextView tvTotalTrips
        , View viewHolder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar binding as a child of this one, so its rebinds run
        // through this binding. It reads the field, so it must come after the assignment above.
        setContainedBinding(this.layoutToolbar);
        this.linLeft = linLeft;
        this.linRight = linRight;
        this.recycler = recycler;
        this.tvOnlineTime = tvOnlineTime;
        this.tvTotalCancelledTrips = tvTotalCancelledTrips;
        this.tvTotalTrips = tvTotalTrips;
        this.viewHolder = viewHolder;
    }
}
