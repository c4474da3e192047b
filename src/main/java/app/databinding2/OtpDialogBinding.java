/*
 * Binds a five-slot dialog: a FrameLayout root in slot 0, a LinearLayout in slot 1 holding an
 * included layout bound in slot 2, and two text views mapped by id in slots 3 and 4. The base
 * class receives the text views and the included binding, while this class keeps the two layouts.
 * The lifecycle overrides handle this binding's flag word and then forward to otpView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

public class OtpDialogBinding extends OtpDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        // The include hangs under slot 1, not the root, so slot 1 must be the parent view of the
        // included layout.
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"otpview_layout"},
                new int[]{2},
                new int[]{LayoutIds.otpview_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(app.databinding.ViewIds.btnCancel, 3);
        VIEW_ID_MAP.put(app.databinding.ViewIds.btnOk, 4);
    }
    // views
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final LinearLayout buttonRow;

    public OtpDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private OtpDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field. The text views in slots 3 and 4 come before the included binding in
        // slot 2 because the arguments follow the base constructor's order, not the slot numbers.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (app.binding.layout.CustomEditTextsBinding) bindings[2]
        );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.buttonRow = (android.widget.LinearLayout) bindings[1];
        // Both privately kept layouts have their tags cleared before setRootTag tags the root, so
        // the binding tag on slot 0 is not erased.
        this.buttonRow.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        ViewDataBinding.executeBindingsOn(otpView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
