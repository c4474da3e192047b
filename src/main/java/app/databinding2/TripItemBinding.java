/*
 * Binds a ten-slot list item: a CardView root in slot 0 and nine views mapped by id in slots 1 to
 * 9, with no included layouts and no local fields. The constructor passes the nine views to
 * TripItemBaseBinding in that class's parameter order, untags and retags the root, and marks the
 * binding dirty. With nothing contained, the lifecycle methods only set, test and clear this
 * binding's flag word.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TripItemBinding extends TripItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // A null IncludedLayouts means mapBindings has no includes to place, so every slot except
        // the root must come from VIEW_ID_MAP.
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(app.databinding.ViewIds.llMain, 1);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvTime, 2);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvTitle, 3);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvStopsCount, 4);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvSeats, 5);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvSourceLocation, 6);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvDestinationLocation, 7);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvRoute, 8);
        VIEW_ID_MAP.put(app.databinding.ViewIds.tvStart, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public TripItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one more than the highest slot in VIEW_ID_MAP, 9, because slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private TripItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Arguments go in base-constructor order, with slot 7 second and slot
        // 3 last, so reordering VIEW_ID_MAP alone does not change which field gets which view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[9]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
        );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields the rebind bit is bit 0, 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Once the flags are cleared, hasPendingBindings reports false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
