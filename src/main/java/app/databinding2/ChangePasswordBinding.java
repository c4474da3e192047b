/*
 * Binds the change-password layout to AbstractChangePasswordBinding. It maps ten view slots, one
 * of them a toolbar binding pulled in as an included layout. Its only own state is a dirty-flag
 * word. invalidateAll, hasPendingBindings and executeBindings each read or write that word and
 * also forward to the toolbar binding, so the toolbar is refreshed whenever this binding is. The
 * constructor ends with invalidateAll, which schedules the first executeBindings pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ChangePasswordBinding extends AbstractChangePasswordBinding {

    /**
     * Include table sized for ten slots: the view at slot 0 holds one include of layout_toolbar,
     * whose binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Gives slots 2 to 9 to views that mapBindings finds by id rather than by binding tag; each
     * slot must stay below the count of 10.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        viewIdMap.put(app.databinding.ViewIds.tvPasswordNotice, 2);
        viewIdMap.put(app.databinding.ViewIds.tilOldPassword, 3);
        viewIdMap.put(app.databinding.ViewIds.etOldPassword, 4);
        viewIdMap.put(app.databinding.ViewIds.tilNewPassword, 5);
        viewIdMap.put(app.databinding.ViewIds.etNewPassword, 6);
        viewIdMap.put(app.databinding.ViewIds.tilConfirmPassword, 7);
        viewIdMap.put(app.databinding.ViewIds.etConfirmPassword, 8);
        viewIdMap.put(app.databinding.ViewIds.btnGo, 9);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one contained toolbar binding, and invalidateAll uses
        // 0x2, the bit just above it. The casts pick slots out of order to match the parent's
        // parameter order, e.g. btnGo at slot 9 first and tvPasswordNotice at slot 2 last.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[9]
            , (CustomEditText) bindings[8]
            , (CustomEditText) bindings[6]
            , (CustomEditText) bindings[4]
            , (ToolbarBinding) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[3]
            , (CustomTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it calls toolbar.invalidateAll and
        // schedules executeBindings, which reads toolbar.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
