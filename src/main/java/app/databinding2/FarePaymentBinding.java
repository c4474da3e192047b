/*
 * Binds a nine-slot payment screen into ActivityPaymentInfoBinding: the root in slot 0 holds two
 * included layouts in slots 1 and 2, and six views are found by id in slots 3 to 8. The private
 * constructor casts the slots with two local fields, then clears and retags the root. Each
 * lifecycle override handles this binding's flag word first, then makes the same call on
 * toolbarLayout and then on header.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

public class FarePaymentBinding extends ActivityPaymentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        // Names, target slots and layout ids pair up by index, so the three arrays must keep the
        // same length and order: index 0 goes to slot 1 and index 1 to slot 2.
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"layout_toolbar", "layout_text_view_below_toolbar"},
                new int[]{1, 2},
                new int[]{LayoutIds.layout_toolbar, LayoutIds.layout_text_view_below_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(app.databinding.ViewIds.llFare, 3);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvFare, 4);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvCollectCash, 5);
        VIEW_ID_MAP.put(app.databinding.ViewIds.ratings, 6);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvMoreDetails, 7);
        VIEW_ID_MAP.put(app.databinding.ViewIds.btnPaymentDone, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FarePaymentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private FarePaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared here; the eight views follow the base constructor's
        // parameter order, for example slot 8 first and slot 7 last.
        super(bindingComponent, root, 2
                , (com.telteren.core.widget.CustomButton) bindings[8]
                , (app.binding.layout2.ToolbarBinding) bindings[1]
                , (app.binding.layout2.LayoutTextViewBelowToolbarBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This call runs last because invalidateAll() reaches into the included bindings, which must already
        // be assigned by super.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With two local fields the full-rebind bit is 1 << 2 = 0x4, not the 0x2 of the
                // one-field bindings in this package.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        // The checks stop at the first true, so header is asked only when neither this binding nor
        // the toolbar has pending work.
        if (header.hasPendingBindings()) {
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
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
