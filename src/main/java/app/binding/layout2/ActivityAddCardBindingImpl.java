/*
 * Builds the card-entry binding from an inflated view tree. The static tables tell mapBindings
 * which of the 15 array slots each view id and the included toolbar fill, and the private
 * constructor casts those slots into the base class fields. The layout binds no variables, so
 * executeBindings only clears the dirty flags and forwards to the toolbar binding.
 * hasPendingBindings and invalidateAll also check or reset the toolbar, so the pair acts as one
 * unit.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // 15 slots: 0 is the root, 1 the view holding the include, 2 the toolbar binding, and 3 to
        // 14 the views that have ids.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view in slot 1, and its binding is stored in slot 2. That is
        // why the constructor reads the toolbar from bindings[2].
        includedLayouts.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{LayoutIds.layout_toolbar});
        viewIdMap = new SparseIntArray();
        // Each id maps to the slot the constructor reads back. For example, tiCardNumber lands in
        // slot 3 and is cast to TextInputLayout.
        viewIdMap.put(ViewIds.tiCardNumber, 3);
        viewIdMap.put(ViewIds.etCardNumber, 4);
        viewIdMap.put(ViewIds.ivCardType, 5);
        viewIdMap.put(ViewIds.tiCardHolder, 6);
        viewIdMap.put(ViewIds.etCardHolder, 7);
        viewIdMap.put(ViewIds.tiExpiryMonth, 8);
        viewIdMap.put(ViewIds.etExpiryMonth, 9);
        viewIdMap.put(ViewIds.tiExpiryYear, 10);
        viewIdMap.put(ViewIds.etExpiryYear, 11);
        viewIdMap.put(ViewIds.tiCVV, 12);
        viewIdMap.put(ViewIds.etCVV, 13);
        viewIdMap.put(ViewIds.btnSave, 14);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set so the binding counts as pending at once. The constructor's
     * invalidateAll then replaces the value.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout toolbarLayout;

    public ActivityAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset together under the lock, so an invalidateAll on another
        // thread is never lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true. The toolbar keeps its own
            // flags and is invalidated on the next line.
            dirtyFlags = 2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    private ActivityAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 14 becomes
        // btnSave, slot 13 etCVV and slot 2 layoutToolbar.
        super(bindingComponent, root, 1
              , (CustomButton) bindings[14]
              , (CustomEditText) bindings[13]
              , (CustomEditText) bindings[7]
              , (CustomEditText) bindings[4]
              , (CustomEditText) bindings[9]
              , (CustomEditText) bindings[11]
              , (ToolbarBinding) bindings[2]
              , (ImageView) bindings[5]
              , (TextInputLayout) bindings[12]
              , (TextInputLayout) bindings[6]
              , (TextInputLayout) bindings[3]
              , (TextInputLayout) bindings[8]
              , (TextInputLayout) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tags these two views carried, now that mapBindings has used them.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, which also reaches the toolbar.
        invalidateAll();
    }

}
