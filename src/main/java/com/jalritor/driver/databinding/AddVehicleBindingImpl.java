/*
 * Produces this binding from an inflated tree. mapBindings fills thirteen slots: the root at 0,
 * the toolbar include at 1, and eleven views through viewIdMap at 2 to 12. The constructor then
 * casts those slots into twelve parent fields in the parent's parameter order. Pending state comes
 * from the dirty flag and the toolbar, and executing bindings only resets the flag and runs the
 * toolbar's bindings.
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
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

public class AddVehicleBindingImpl extends AddVehicleBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Thirteen is the root plus one include plus eleven mapped ids; adding a view means
        // raising this number and the one passed to mapBindings together.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        viewIdMap = new SparseIntArray();
        // The slot numbers follow the layout's view order, so each edit text sits just before its
        // TextInputLayout: etManufacturer is at 6 and tilManufacturer at 7.
        viewIdMap.put(ViewIds.ivVehicleImage, 2);
        viewIdMap.put(ViewIds.etServiceType, 3);
        viewIdMap.put(ViewIds.etBrand, 4);
        viewIdMap.put(ViewIds.etModel, 5);
        viewIdMap.put(ViewIds.etManufacturer, 6);
        viewIdMap.put(ViewIds.tilManufacturer, 7);
        viewIdMap.put(ViewIds.etNumberPlate, 8);
        viewIdMap.put(ViewIds.tilNumberPlate, 9);
        viewIdMap.put(ViewIds.etColor, 10);
        viewIdMap.put(ViewIds.tilColor, 11);
        viewIdMap.put(ViewIds.btnAddVehicle, 12);
    }

    private final LinearLayout rootView;

    /**
     * -1L means pending from the start; invalidateAll narrows it to 2L, which is 1L << 1 for one
     * local field.
     */
    private long dirtyFlags = -1L;

    public AddVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private AddVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnAddVehicle is the first parameter but comes from slot 12; every cast must name the
        // slot that viewIdMap assigned to that view.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[12]
                , (CustomEditText) bindings[4]
                , (CustomEditText) bindings[10]
                , (CustomEditText) bindings[6]
                , (CustomEditText) bindings[5]
                , (CustomEditText) bindings[8]
                , (CustomEditText) bindings[3]
                , (ImageView) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[9]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Called only after super has stored layoutToolbar, which invalidateAll also invalidates.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // A pending toolbar alone is enough to report this binding as pending.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }
}
