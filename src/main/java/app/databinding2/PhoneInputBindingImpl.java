/*
 * Builds the phone input binding from an inflated LinearLayout. The static tables put the included
 * toolbar in slot 1 and eight ID views in slots 2 to 9, mapBindings fills the ten-slot array, and
 * the private constructor casts each slot in base parameter order. The flag methods follow the
 * other toolbar layouts: one local field, flag 0x2, and every call also forwards to the toolbar
 * binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class PhoneInputBindingImpl extends PhoneInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        // Ten slots. The toolbar include sits inside the root at slot 0 and goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match a cast in the private constructor. For example, etPhone is
        // slot 5 and is read back as bindings[5].
        sViewsWithIds.put(ViewIds.llCodePicker, 2);
        sViewsWithIds.put(ViewIds.ivFlag, 3);
        sViewsWithIds.put(ViewIds.tvCode, 4);
        sViewsWithIds.put(ViewIds.etPhone, 5);
        sViewsWithIds.put(ViewIds.ivPickContact, 6);
        sViewsWithIds.put(ViewIds.tvCurrency, 7);
        sViewsWithIds.put(ViewIds.etAmount, 8);
        sViewsWithIds.put(ViewIds.btnSubmit, 9);
    }
    // views
    private final LinearLayout mRoot;

    public PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base class's, not slot order: btnSubmit comes first from slot 9,
        // then etAmount from slot 8.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[9]
                , (CustomEditText) bindings[8]
                , (CustomEditText) bindings[5]
                , (ToolbarBinding) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[2]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[7]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 << 1 = 0x2, with one local field.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps separate flags, so it is invalidated here too.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar also counts as pending for this binding.
        if (layoutToolbar.hasPendingBindings()) {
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
        // Only the included toolbar has binding work.
        executeBindingsOn(layoutToolbar);
    }
}
