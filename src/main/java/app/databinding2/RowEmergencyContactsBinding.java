/*
 * Binds an emergency contact row whose root is a SwipeLayout holding delete and edit ImageViews
 * and contact number and name text views. The public constructor asks the data binding library to
 * collect five views into slots by id, and the private constructor hands them to
 * EmergencyContactRowBinding, which stores them. It binds no data; the flag logic only records
 * whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.daimajia.swipe.SwipeLayout;
import com.telteren.core.widget.CustomTextView;

public class RowEmergencyContactsBinding extends EmergencyContactRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivDelete, 1);
        viewIdMap.put(ViewIds.ivEdit, 2);
        viewIdMap.put(ViewIds.tvContactNo, 3);
        viewIdMap.put(ViewIds.tvName, 4);
    }

    private long dirtyFlags = -1L;

    public RowEmergencyContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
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

    private RowEmergencyContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order here is not slot order: slots 1 and 2 go first, then the root slot 0 as
        // the SwipeLayout, then slots 3 and 4; each cast throws ClassCastException if the layout's
        // view has another type.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (ImageView) bindings[2]
              , (SwipeLayout) bindings[0]
              , (CustomTextView) bindings[3]
              , (CustomTextView) bindings[4]
            );
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
