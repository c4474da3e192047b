/*
 * Holds an included toolbar binding and a RecyclerView for subclasses such as IssueListBinding,
 * which forwards its rebind cycle to the toolbar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;

public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    protected ToolbarRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the toolbar under this parent so that its rebind requests are routed here.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
    }

}
