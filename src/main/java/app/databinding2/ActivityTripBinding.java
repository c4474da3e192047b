/*
 * Abstract base for the trip screen's binding. It holds two nested layout bindings and a floating
 * action button. The constructor stores each one and registers the two nested bindings as
 * contained children.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityTripBinding extends ViewDataBinding {
    public final DropOffLocationBaseBinding dropoffPanel;
    public final FloatingActionButton fabTolls;
    public final LayoutDropOffBottomBinding tripPanel;

    protected ActivityTripBinding(Object bindingComponent, View root, int localFieldCount
            , DropOffLocationBaseBinding dropoffPanel
            , FloatingActionButton fabTolls
            , LayoutDropOffBottomBinding tripPanel) {
        super(bindingComponent, root, localFieldCount);
        this.dropoffPanel = dropoffPanel;
        // Registers dropoffPanel as a child binding. fabTolls is a plain view and is not
        // registered.
        setContainedBinding(this.dropoffPanel);
        this.fabTolls = fabTolls;
        this.tripPanel = tripPanel;
        setContainedBinding(this.tripPanel);
    }
}
