/*
 * Binds a contacts screen layout: a root LinearLayout that includes the toolbar layout, plus a
 * LinearLayout, a RecyclerView and a custom button found by view ID. The public constructor runs
 * mapBindings over the inflated root into a five-slot array, and the private constructor hands
 * those slots to the base class in its parameter order. invalidateAll, hasPendingBindings and
 * executeBindings each also reach the included toolbar binding, so the toolbar is marked dirty,
 * checked and executed together with this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.LayoutIds;

public class ContactsBinding extends ContactsBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
      // Five entries, one per slot that mapBindings fills: 0 is the root, 1 the toolbar include, 2
      // to 4 the views looked up through viewIds below.
      includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
      // The include sits under the root in slot 0, and its inflated binding is stored in slot 1.
      includes.setIncludes(0,
          new String[] {"layout_toolbar"},
          new int[] {1},
          new int[] {LayoutIds.layout_toolbar});
      viewIds = new android.util.SparseIntArray();
      // mapBindings places any descendant carrying one of these IDs at the paired slot index.
      viewIds.put(app.databinding.ViewIds.llNoContact, 2);
      viewIds.put(app.databinding.ViewIds.rvContacts, 3);
      viewIds.put(app.databinding.ViewIds.btnAddContacts, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public ContactsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    /**
     * Slot order and the base constructor's parameter order differ: the button from slot 4 comes
     * first, then the toolbar binding from slot 1. The 1 is the local field count given to the
     * base.
     */
    private ContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
          , (com.telteren.core.widget.CustomButton) bindings[4]
          , (app.binding.layout2.ToolbarBinding) bindings[1]
          , (android.widget.LinearLayout) bindings[2]
          , (androidx.recyclerview.widget.RecyclerView) bindings[3]
          );
      this.linearRoot = (android.widget.LinearLayout) bindings[0];
      this.linearRoot.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all flag is 0x2, one bit above the single local field declared to
                // the base; bindings with no local field, such as DropOffLocationBinding, use 0x1.
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar include dirty as well, so a full invalidate also rebinds its views.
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
        // Pending means either this binding's own flags are set or the toolbar include still has
        // work queued.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so an invalidateAll arriving during
            // execution sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No views of this layout are written here; execution only flushes the toolbar include's
        // pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

}
