/*
 * Binds a layout whose root LinearLayout includes the toolbar layout and holds a RecyclerView and
 * a custom text view found by ID. mapBindings fills four slots, which the private constructor
 * passes to RecyclerErrorBaseBinding while keeping the root private. Invalidation, the pending
 * check and execution each also reach the toolbar include, whose bindings are the only ones
 * executed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.LayoutIds;

public class RecyclerErrorBinding extends RecyclerErrorBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
      includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
      // The include sits under the root in slot 0, and its binding lands in slot 1.
      includes.setIncludes(0,
          new String[] {"layout_toolbar"},
          new int[] {1},
          new int[] {LayoutIds.layout_toolbar});
      viewIds = new android.util.SparseIntArray();
      // recycler fills slot 2 and tvError slot 3, which the base stores as errorText.
      viewIds.put(app.databinding.ViewIds.recycler, 2);
      viewIds.put(app.databinding.ViewIds.tvError, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public RecyclerErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private RecyclerErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Here slots are read in order 1, 2, 3, matching the base parameter order; one local field
      // is declared.
      super(bindingComponent, root, 1
          , (app.binding.layout2.ToolbarBinding) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          , (com.telteren.core.widget.CustomTextView) bindings[3]
          );
      this.linearRoot = (android.widget.LinearLayout) bindings[0];
      this.linearRoot.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2, one above the single local field.
                mDirtyFlags = 0x2L;
        }
        // Keeps the toolbar include dirty alongside this binding.
        toolbarLayout.invalidateAll();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so bits set during execution survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

}
