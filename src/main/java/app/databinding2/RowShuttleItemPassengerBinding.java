/*
 * Binds a shuttle passenger row: a LinearLayout root with a CheckBox, a name TextView and a call
 * ImageView, all three public. The public constructor has mapBindings collect four views by id
 * into fixed slots, and the private constructor casts each to its widget type. No data is bound;
 * executeBindings only clears the flag that marks a pending rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public class RowShuttleItemPassengerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots follow this map: checkbox 1, tvName 2, ivCall 3; the private constructor reads the
        // same indices, so both must change together.
        viewIdMap.put(app.databinding.ViewIds.checkbox, 1);
        viewIdMap.put(app.databinding.ViewIds.tvName, 2);
        viewIdMap.put(app.databinding.ViewIds.ivCall, 3);
    }

    public final android.widget.CheckBox checkbox;
    public final android.widget.TextView tvName;
    public final android.widget.ImageView ivCall;
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public RowShuttleItemPassengerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root slot plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private RowShuttleItemPassengerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.ivCall = (android.widget.ImageView) bindings[3];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
