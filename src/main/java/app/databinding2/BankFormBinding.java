/*
 * Binds a nine-slot form layout into BankFormBaseBinding: the root in slot 0 holds an included
 * toolbar in slot 1, and seven views are found by id in slots 2 to 8. The private constructor
 * casts each slot, clears the root's tag, tags the root with this binding and marks everything
 * dirty. Each lifecycle override then handles this binding's flag word and passes the same call on
 * to toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

public class BankFormBinding extends BankFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // The 9 must equal the count given to mapBindings, which sizes the slot array; slot 8, the
        // highest in VIEW_ID_MAP, needs a size of at least 9.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{LayoutIds.layout_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(app.databinding.ViewIds.tilBankName, 2);
        VIEW_ID_MAP.put(app.databinding.ViewIds.etBankName, 3);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tilAccountName, 4);
        VIEW_ID_MAP.put(app.databinding.ViewIds.etAccountName, 5);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tilAccountNumber, 6);
        VIEW_ID_MAP.put(app.databinding.ViewIds.etAccountNumber, 7);
        VIEW_ID_MAP.put(app.databinding.ViewIds.btnSubmit, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BankFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private BankFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field. Arguments follow the base constructor's order, so slot 8 comes first
        // and the toolbar from slot 1 sits in the middle; a view of another type at a slot makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (com.telteren.core.widget.CustomEditText) bindings[5]
                , (com.telteren.core.widget.CustomEditText) bindings[7]
                , (com.telteren.core.widget.CustomEditText) bindings[3]
                , (app.binding.layout2.ToolbarBinding) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags begins as all ones; this call
        // narrows it to the rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock means an invalidateAll that arrives
            // later sets fresh bits instead of being wiped; the toolbar's work then runs outside
            // the lock.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
