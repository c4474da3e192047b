/*
 * Maps the views of activity_registration into the abstract binding. The public constructor has
 * mapBindings fill a 29-slot array from a one-entry include table and a 27-entry id map. The
 * private constructor casts every slot into the abstract class's fields in its alphabetical
 * parameter order. The toolbar is the only included binding, so binding passes, pending checks and
 * invalidation each handle this binding's flags first and then the toolbar's.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.google.android.material.textfield.TextInputLayout;
import com.suke.widget.SwitchButton;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The 29 slots hold the root at 0, the toolbar include at 1, and the ids in 2 to 28.
        includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        viewIdMap = new SparseIntArray();
        // Id entries run in slot order from 2 to 28. Adding a view means a new slot here, a larger
        // array size in this table and in the mapBindings call, and a new cast in the private
        // constructor.
        viewIdMap.put(ViewIds.ivUserImage, 2);
        viewIdMap.put(ViewIds.etFirstName, 3);
        viewIdMap.put(ViewIds.tilFirstName, 4);
        viewIdMap.put(ViewIds.etLastName, 5);
        viewIdMap.put(ViewIds.tilLastName, 6);
        viewIdMap.put(ViewIds.etEmail, 7);
        viewIdMap.put(ViewIds.tilEmail, 8);
        viewIdMap.put(ViewIds.ivCountryFlag, 9);
        viewIdMap.put(ViewIds.tvCountryCode, 10);
        viewIdMap.put(ViewIds.llCodePicker, 11);
        viewIdMap.put(ViewIds.etPhone, 12);
        viewIdMap.put(ViewIds.etAddress, 13);
        viewIdMap.put(ViewIds.tilAddress, 14);
        viewIdMap.put(ViewIds.etNewPassword, 15);
        viewIdMap.put(ViewIds.tilNewPassword, 16);
        viewIdMap.put(ViewIds.etConfirmPassword, 17);
        viewIdMap.put(ViewIds.tilConfirmPassword, 18);
        viewIdMap.put(ViewIds.tvOperationalArea, 19);
        viewIdMap.put(ViewIds.operationalAreaLayout, 20);
        viewIdMap.put(ViewIds.operatorSwitch, 21);
        viewIdMap.put(ViewIds.tvOperator, 22);
        viewIdMap.put(ViewIds.switchOptionsLayout, 23);
        viewIdMap.put(ViewIds.operatorLayout, 24);
        viewIdMap.put(ViewIds.etReferralCode, 25);
        viewIdMap.put(ViewIds.referralLayout, 26);
        viewIdMap.put(ViewIds.tvTerms, 27);
        viewIdMap.put(ViewIds.submitButton, 28);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    private long dirtyFlags = -1L;

    public ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    private ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parameter order of the abstract constructor, so the slots appear
        // shuffled: etAddress is slot 13, etConfirmPassword is 17, and so on. A mismatched slot
        // throws a ClassCastException or binds the wrong view of the same type.
        super(bindingComponent, root, 1
                , (CustomEditText) bindings[13]
                , (CustomEditText) bindings[17]
                , (CustomEditText) bindings[7]
                , (CustomEditText) bindings[3]
                , (CustomEditText) bindings[5]
                , (CustomEditText) bindings[15]
                , (CustomEditText) bindings[12]
                , (CustomEditText) bindings[25]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[24]
                , (SwitchButton) bindings[21]
                , (TextInputLayout) bindings[26]
                , (LinearLayout) bindings[0]
                , (CustomButton) bindings[28]
                , (LinearLayout) bindings[23]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[16]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[27]
        );
        // Clears the layout tag mapBindings used on the root; setRootTag then stores this binding
        // on the root view. invalidateAll comes last because it needs layoutToolbar set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before the toolbar runs, so a rebind request raised during the pass is not
            // lost.
            dirtyFlags = 0L;
        }
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent can still report pending work through the toolbar.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 shifted left by the local field count of 1.
            dirtyFlags = 2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }
}
