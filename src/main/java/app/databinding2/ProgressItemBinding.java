/*
 * Abstract base type for progress-row bindings; it adds no fields and only forwards its
 * constructor arguments.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
    protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
