/*
 * Binds the on-going incentives layout: a root LinearLayout, a RecyclerView and a CustomTextView.
 * The public constructor has mapBindings gather them into a three-slot array by walking the view
 * tree and using viewIdMap. The private constructor hands slots 1 and 2 to
 * IncentivesOnGoingBinding, holds slot 0 as the root and calls invalidateAll. Because no variables
 * are bound, executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class FragmentIncentivesOnGoingBinding extends IncentivesOnGoingBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The value paired with each id is its index in the bindings array; rvIncentives goes to 1
        // and tvNoData to 2. Index 0 is left for the root view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.rvIncentives, 1);
        viewIdMap.put(ViewIds.tvNoData, 2);
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public FragmentIncentivesOnGoingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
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

    private FragmentIncentivesOnGoingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a RecyclerView and slot 2 a CustomTextView, or these casts throw
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
              , (RecyclerView) bindings[1]
              , (CustomTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
