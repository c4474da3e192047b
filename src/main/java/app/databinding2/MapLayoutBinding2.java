/*
 * Abstract base type for map layout bindings; it only forwards its three arguments to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class MapLayoutBinding2 extends ViewDataBinding {
    protected MapLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
