/*
 * Supplies the views for DialogFoodMessageBinding. mapBindings walks the inflated tree, puts the
 * root at slot 0 and puts each view whose id is in sViewsWithIds at the slot given there. The
 * private constructor passes slots 1 to 5 to the parent's fields and marks the binding dirty.
 * executeBindings only clears that mark, since no expressions are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class DialogFoodMessageBinding2 extends DialogFoodMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its array slot. Each slot must be unique, at least 1, and below the
        // size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivClose, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
        sViewsWithIds.put(ViewIds.tvMessage, 3);
        sViewsWithIds.put(ViewIds.btnCancel, 4);
        sViewsWithIds.put(ViewIds.btnOk, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public DialogFoodMessageBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the highest slot used (5, for btnOk) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogFoodMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. Slot 4 (btnCancel)
        // comes first, slot 5 (btnOk) second and slot 1 (ivClose) third. A wrong index hands over
        // the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[4]
            , (CustomButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
