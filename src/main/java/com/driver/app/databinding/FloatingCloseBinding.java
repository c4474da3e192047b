/*
 * Abstract binding holding one image view, closeButton, as a final public field assigned through
 * the protected constructor from a subclass.
 */
package com.driver.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FloatingCloseBinding extends ViewDataBinding {
    public final ImageView closeButton;

    protected FloatingCloseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

}
