/*
 * Binds a list item layout whose root is a CardView containing a LinearLayout and four custom text
 * views, all found by ID. It has no includes and no local fields, so mapBindings fills six slots.
 * The constructor passes five of them to JobItemBaseBinding and keeps the card privately, and the
 * only dirty state is the 0x1 invalidate-all bit, which executeBindings clears.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JobItemBinding extends JobItemBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
      // Slots follow this list; the base receives them as 1, 3, 5, 4, 2, so the title from slot 2
      // is its last argument.
      viewIds.put(app.databinding.ViewIds.llMain, 1);
      viewIds.put(app.databinding.ViewIds.tvTitle, 2);
      viewIds.put(app.databinding.ViewIds.tvJobNo, 3);
      viewIds.put(app.databinding.ViewIds.tvStreetName, 4);
      viewIds.put(app.databinding.ViewIds.tvPickupAddress, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public JobItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots: the card at 0 and the five IDs above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private JobItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[1]
          , (com.telteren.core.widget.CustomTextView) bindings[3]
          , (com.telteren.core.widget.CustomTextView) bindings[5]
          , (com.telteren.core.widget.CustomTextView) bindings[4]
          , (com.telteren.core.widget.CustomTextView) bindings[2]
          );
      // Slot 0 is cast to CardView, so a layout whose root is another type would throw
      // ClassCastException here.
      this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
      this.cardRoot.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The sole flag bit, since no local fields were declared to the base.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags are checked, as there are no child bindings to ask.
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
            mDirtyFlags = 0;
        }
    }

}
