/*
 * Base type for the description screen binding. It holds the included toolbar binding and one text
 * view, both handed in by a subclass constructor that has already mapped them from the inflated
 * layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.binding.layout2.ToolbarBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class AbstractDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final CustomTextView description;
    protected AbstractDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , CustomTextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Makes this binding the toolbar's containing binding, so a rebind the toolbar requests is
        // passed up to this one.
        setContainedBinding(this.toolbar);
        this.description = description;
    }
}
