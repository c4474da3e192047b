/*
 * Abstract binding for a screen with an included bottom-sheet layout, an overlay view and an
 * included toolbar layout, each kept as a final public field set once in the constructor.
 */
package app.platform.client.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding2.AbstractJobLocationBinding;

public abstract class FoodLiveTasksBinding extends ViewDataBinding {
    public final AbstractJobLocationBinding bottomSheet;
    public final View overlayView;
    public final ToolbarBinding toolbarLayout;

    protected FoodLiveTasksBinding(Object bindingComponent, View root, int localFieldCount
            , AbstractJobLocationBinding bottomSheet
            , View overlayView
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheet = bottomSheet;
        // The two included layouts are registered as contained bindings right after being stored;
        // overlayView is a plain view and is not registered.
        setContainedBinding(this.bottomSheet);
        this.overlayView = overlayView;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }
}
