/*
 * Base binding for the splash layout; it exposes no views and only passes its arguments to
 * ViewDataBinding.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Views of activity_splash. */
public abstract class SplashBinding extends ViewDataBinding {
    protected SplashBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
