/*
 * Abstract binding for a layout whose one view of interest is an image view, exposed as the final
 * field floatingButton and set by the subclass constructor.
 */
package com.driver.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FloatingButtonBinding extends ViewDataBinding {
    public final ImageView floatingButton;

    protected FloatingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView floatingButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingButton = floatingButton;
    }

}
