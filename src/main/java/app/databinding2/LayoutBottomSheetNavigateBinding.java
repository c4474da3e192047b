/*
 * Abstract holder that gives callers the two LinearLayouts of a navigation bottom sheet. A
 * subclass supplies both views, and the constructor just stores them with no null check.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBottomSheetNavigateBinding extends ViewDataBinding {
    public final LinearLayout llGoogleMaps;

    public final LinearLayout llWaze;

    protected LayoutBottomSheetNavigateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llGoogleMaps
        , LinearLayout llWaze
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGoogleMaps = llGoogleMaps;
        this.llWaze = llWaze;
    }

}
