/*
 * Exposes the two views from the concrete binding's slots as final fields, set once in the
 * constructor. Other bindings hold it for their included toolbar and register it with
 * setContainedBinding.
 */
package app.binding.layout2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

/**
 * Binding for the shared toolbar layout: the toolbar (also the root) and its title text.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public final CustomTextView tvTitle;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , CustomTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

}
