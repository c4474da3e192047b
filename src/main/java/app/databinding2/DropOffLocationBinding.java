/*
 * Concrete binding for the card described by DropOffLocationBaseBinding. It maps three slots, with
 * the CardView root at 0 and two views found by ID, and stores them through the base. It declares
 * no includes and no local fields, so its dirty state is a single invalidate-all bit, and
 * execution writes nothing to the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DropOffLocationBinding extends DropOffLocationBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
      // Slot 1 is the text view and slot 2 the directions image; the constructor passes them to
      // the base image first, text second.
      viewIds.put(app.databinding.ViewIds.tvDropOffLocation, 1);
      viewIds.put(app.databinding.ViewIds.ivDirections, 2);
    }
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public DropOffLocationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private DropOffLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base stores slot 0 as cardRoot, which is why the tag is cleared through that inherited
      // field rather than a private one.
      super(bindingComponent, root, 0
          , (androidx.cardview.widget.CardView) bindings[0]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
          , (com.telteren.core.widget.CustomTextView) bindings[1]
          );
      this.cardRoot.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero local fields declared, the invalidate-all bit is 0x1.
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
            mDirtyFlags = 0;
        }
    }

}
