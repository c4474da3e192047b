/*
 * Builds the binding from an eleven-slot map: the FrameLayout root at 0, the coordinator at 1, the
 * two includes at 2 and 3, and seven views by ID at 4 to 10. The root and coordinator stay
 * private, and the rest go to MainBaseBinding in its parameter order. invalidateAll,
 * hasPendingBindings and executeBindings handle this binding's own flags first, then the bottom
 * sheet include, then the map include.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.LayoutIds;

/**
 * Main map screen with a bottom sheet. The coordinator in slot 1 holds two includes, mapLayout and
 * layoutBottomSheet, both public through the base.
 */
public class MapBottomSheetBinding extends MainBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
      includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
      // Names, target slots and layout IDs pair up by array position: map_layout goes to slot 2
      // and the bottom sheet layout to slot 3.
      includes.setIncludes(1,
          new String[] {"map_layout", "layout_bottom_sheet_food_deliver"},
          new int[] {2, 3},
          new int[] {LayoutIds.map_layout, LayoutIds.layout_bottom_sheet_food_deliver});
      viewIds = new android.util.SparseIntArray();
      // IDs and base fields differ in name: tvId in slot 6 becomes idText, ivCurrentLoc in slot 7
      // becomes currentLocFab, and flCollectCash in slot 9 becomes collectCashLayout.
      viewIds.put(app.databinding.ViewIds.toolbar, 4);
      viewIds.put(app.databinding.ViewIds.tvTitle, 5);
      viewIds.put(app.databinding.ViewIds.tvId, 6);
      viewIds.put(app.databinding.ViewIds.ivCurrentLoc, 7);
      viewIds.put(app.databinding.ViewIds.viewTopLayer, 8);
      viewIds.put(app.databinding.ViewIds.flCollectCash, 9);
      viewIds.put(app.databinding.ViewIds.tvAmount, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public MapBottomSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private MapBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field for the base. Slots are read as 9, 2, 7, 4, 10, 6, 5, 8, 3 to match the
      // parameter order; the three custom text views share a type, so mixing up slots 10, 6 and 5
      // would compile but swap amount, idText and titleText.
      super(bindingComponent, root, 1
          , (android.widget.FrameLayout) bindings[9]
          , (app.databinding2.MapLayoutBinding2) bindings[2]
          , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
          , (androidx.appcompat.widget.Toolbar) bindings[4]
          , (com.telteren.core.widget.CustomTextView) bindings[10]
          , (com.telteren.core.widget.CustomTextView) bindings[6]
          , (com.telteren.core.widget.CustomTextView) bindings[5]
          , (android.view.View) bindings[8]
          , (app.databinding2.BottomSheetFoodDeliverBinding) bindings[3]
          );
      // Both private containers have their tags cleared after mapping; neither is reachable from
      // outside this class.
      this.rootLayout = (android.widget.FrameLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
      this.coordinator.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2, one above the single local field.
                mDirtyFlags = 0x2L;
        }
        // Both includes are invalidated, bottom sheet first, so a full invalidate rebinds them
        // along with this binding.
        layoutBottomSheet.invalidateAll();
        mapLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending child makes this binding report pending work.
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (mapLayout.hasPendingBindings()) {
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
        // Flushes the includes in the same order as invalidateAll; no views of this layout are
        // written.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutBottomSheet);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mapLayout);
    }

}
