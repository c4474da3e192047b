/*
 * Binds a profile edit form. mapBindings resolves sixteen slots holding the root, an included
 * toolbar, an image frame, name, email, phone and address inputs with their layout wrappers, a
 * flag image and a save button. The constructor passes these to EditProfileBinding, whose
 * parameter order differs from the slot order, and the superclass keeps the root as rootLayout. As
 * in the other screens, the only work on rebind is the toolbar include's.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import app.modules.main.databinding.EditProfileBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

public class ActivityEditProfileBinding extends EditProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The toolbar include under the root is stored at slot 1 and typed as ToolbarBinding.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        // Fourteen ids fill slots 2 to 15; slot 0 is the root and slot 1 the include, which is why
        // the first id starts at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.profileImage, 2);
        sViewsWithIds.put(ViewIds.flUserImage, 3);
        sViewsWithIds.put(ViewIds.firstNameLayout, 4);
        sViewsWithIds.put(ViewIds.firstNameInput, 5);
        sViewsWithIds.put(ViewIds.lastNameLayout, 6);
        sViewsWithIds.put(ViewIds.lastNameInput, 7);
        sViewsWithIds.put(ViewIds.emailLayout, 8);
        sViewsWithIds.put(ViewIds.emailInput, 9);
        sViewsWithIds.put(ViewIds.flagImage, 10);
        sViewsWithIds.put(ViewIds.dialCodeInput, 11);
        sViewsWithIds.put(ViewIds.phoneInput, 12);
        sViewsWithIds.put(ViewIds.addressLayout, 13);
        sViewsWithIds.put(ViewIds.addressInput, 14);
        sViewsWithIds.put(ViewIds.btnSave, 15);
    }

    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is slot 14, the address input, and the root at slot 0 is passed fourteenth.
        // Reordering either side without the other mismatches views or fails a cast.
        super(bindingComponent, root, 1
            , (CustomEditText) bindings[14]
            , (TextInputLayout) bindings[13]
            , (FrameLayout) bindings[3]
            , (CustomEditText) bindings[11]
            , (CustomEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (CustomEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (AppCompatImageView) bindings[10]
            , (CustomEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (CustomEditText) bindings[12]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (CustomButton) bindings[15]
            , (ToolbarBinding) bindings[1]);
        // There is no private root field here. The root comes back through the superclass's
        // rootLayout, whose mapping tag is cleared before this binding is stored on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One local field, so bit 1 marks a full invalidation.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work makes this screen report pending too, even when its own flags are
        // clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Own flags are cleared under the lock before the toolbar executes, so an invalidation
        // arriving meanwhile is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
