/*
 * Builds a binding whose LinearLayout root holds two included layouts, a toolbar and a
 * CustomEditTextsBinding, plus one CustomButton found by ID. The base class constructor receives
 * these from a four-slot array. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's own flag, then forward to both included bindings, toolbar first.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;

import app.binding.layout.CustomEditTextsBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class OtpBindingImpl extends OtpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        // Four slots. The root in slot 0 holds both includes, which are placed in slots 1 and 2 in
        // the order of the tag names.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_toolbar", "otpview_layout"}
            , new int[] {1, 2}
            , new int[] {LayoutIds.layout_toolbar, LayoutIds.otpview_layout});
        sViewsWithIds = new SparseIntArray();
        // The button is the only view found by ID, in slot 3.
        sViewsWithIds.put(ViewIds.btn_next, 3);
    }
    // views
    private final LinearLayout mRoot;

    public OtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are passed, one per included binding. The arguments follow the base
        // order of button, code-entry binding, toolbar, which is slots 3, 2, 1.
        super(bindingComponent, root, 2
                , (CustomButton) bindings[3]
                , (CustomEditTextsBinding) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With two local fields, the flag bit is 1 << 2 = 0x4.
                mDirtyFlags = 0x4L;
        }
        // Each included binding has its own flags and must be invalidated on its own.
        layoutToolbar.invalidateAll();
        otpView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        // Any pending child makes the whole binding pending, even when this binding's flag is
        // clear.
        if (otpView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds the children in a fixed order: the toolbar first, then the code-entry binding.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(otpView);
    }
}
