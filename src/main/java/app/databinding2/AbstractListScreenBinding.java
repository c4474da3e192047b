/*
 * Base type for a searchable list screen binding. It holds a search field, a floating button, an
 * empty-state container, a recycler view, the included toolbar binding and the content layout, all
 * supplied by a subclass that maps them from the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telteren.core.widget.CustomEditText;

public abstract class AbstractListScreenBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText searchEditText;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout contentLayout;
    protected AbstractListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText searchEditText
        , FloatingActionButton floatingButton
        , FrameLayout emptyContainer
        , RecyclerView recyclerView
        , ToolbarBinding toolbar
        , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.floatingButton = floatingButton;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Registers the toolbar as a contained binding so its rebind requests are forwarded to
        // this binding; it runs after this.toolbar is assigned because it reads the field.
        setContainedBinding(this.toolbar);
        this.contentLayout = contentLayout;
    }
}
