/*
 * Builds the basic details binding from an inflated view tree. mapBindings fills a 33-slot array
 * in one walk, and the private constructor hands the slots to the superclass as typed views. Then
 * the root is untagged, tagged with this binding and invalidated. After that, dirtyFlags, guarded
 * by the instance lock, records whether a pass is due. With no layout variables, each pass only
 * clears the flag and flushes the toolbar binding, and invalidateAll marks both this binding and
 * the toolbar.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class RegistrationBasicDetailsBindingImpl extends RegistrationBasicDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // 33 slots: 0 is the root LinearLayout, 1 is the toolbar include, and 2 to 32 are the
        // thirty-one views listed below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(33);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        viewIdMap = new SparseIntArray();
        // Slot numbers come from this map, and the constructor's casts read the same numbers.
        // Changing one side without the other hands a wrong view, or a ClassCastException, to the
        // superclass.
        viewIdMap.put(ViewIds.ivUserImage, 2);
        viewIdMap.put(ViewIds.flUserImage, 3);
        viewIdMap.put(ViewIds.etFirstName, 4);
        viewIdMap.put(ViewIds.tilFirstName, 5);
        viewIdMap.put(ViewIds.etLastName, 6);
        viewIdMap.put(ViewIds.tilLastName, 7);
        viewIdMap.put(ViewIds.etEmail, 8);
        viewIdMap.put(ViewIds.tilEmail, 9);
        viewIdMap.put(ViewIds.ivCountryFlag, 10);
        viewIdMap.put(ViewIds.tvDialCode, 11);
        viewIdMap.put(ViewIds.llCodePicker, 12);
        viewIdMap.put(ViewIds.etPhone, 13);
        viewIdMap.put(ViewIds.etAddress, 14);
        viewIdMap.put(ViewIds.tilAddress, 15);
        viewIdMap.put(ViewIds.etNewPassword, 16);
        viewIdMap.put(ViewIds.tilNewPassword, 17);
        viewIdMap.put(ViewIds.etConfirmPassword, 18);
        viewIdMap.put(ViewIds.tilConfirmPassword, 19);
        viewIdMap.put(ViewIds.etOperationalArea, 20);
        viewIdMap.put(ViewIds.tilOperationalArea, 21);
        viewIdMap.put(ViewIds.operationalAreaLayout, 22);
        viewIdMap.put(ViewIds.switchOperator, 23);
        viewIdMap.put(ViewIds.flSelectOperator, 24);
        viewIdMap.put(ViewIds.etOperator, 25);
        viewIdMap.put(ViewIds.tilOperator, 26);
        viewIdMap.put(ViewIds.layoutOperator, 27);
        viewIdMap.put(ViewIds.etReferralCode, 28);
        viewIdMap.put(ViewIds.tilReferralCode, 29);
        viewIdMap.put(ViewIds.tvTerms, 30);
        viewIdMap.put(ViewIds.btnNext, 31);
        viewIdMap.put(ViewIds.layoutMain, 32);
    }

    private final LinearLayout rootView;

    /**
     * Starts at -1, with all bits set; any nonzero value reads as pending in hasPendingBindings,
     * and only executeBindings brings it to 0.
     */
    private long dirtyFlags = -1L;

    public RegistrationBasicDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includedLayouts, viewIdMap));
    }

    private RegistrationBasicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, btnNext is the first argument but reads slot 31, and etAddress is second but
        // reads slot 14.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[31]
                , (CustomEditText) bindings[14]
                , (CustomEditText) bindings[18]
                , (CustomEditText) bindings[8]
                , (CustomEditText) bindings[4]
                , (CustomEditText) bindings[6]
                , (CustomEditText) bindings[16]
                , (CustomEditText) bindings[20]
                , (CustomEditText) bindings[25]
                , (CustomEditText) bindings[13]
                , (CustomEditText) bindings[28]
                , (FrameLayout) bindings[24]
                , (FrameLayout) bindings[3]
                , (ToolbarBinding) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[22]
                , (SwitchButton) bindings[23]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[26]
                , (TextInputLayout) bindings[29]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[30]
        );
        this.rootView = (LinearLayout) bindings[0];
        // The plain tag only let mapBindings find this view. Clearing it leaves getTag() on the
        // root for app use, while setRootTag stores the binding under its own key.
        this.rootView.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidation, so a first pass is scheduled and the toolbar
        // is marked too.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's own pending state counts, so this returns true until that child has been
        // flushed as well.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2, not 1; any nonzero value is enough for hasPendingBindings.
            dirtyFlags = 2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }
}
