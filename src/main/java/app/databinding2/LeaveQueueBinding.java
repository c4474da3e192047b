/*
 * Binds a queue screen: a root LinearLayout that includes the toolbar layout, plus a custom text
 * view and a custom button found by ID, all handed to QueueBaseBinding. mapBindings fills four
 * slots, with the toolbar binding in slot 1. invalidateAll, hasPendingBindings and executeBindings
 * all also reach the toolbar binding, so the toolbar is marked dirty whenever invalidateAll runs
 * here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.LayoutIds;

public class LeaveQueueBinding extends QueueBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
      includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
      // The toolbar include sits under the root in slot 0, and its binding is stored in slot 1;
      // IncludedLayouts has four entries, one per slot.
      includes.setIncludes(0,
          new String[] {"layout_toolbar"},
          new int[] {1},
          new int[] {LayoutIds.layout_toolbar});
      viewIds = new android.util.SparseIntArray();
      // tvQueueNumber fills the base's queueNumber, and btnLeaveQueue fills leaveQueueButton.
      viewIds.put(app.databinding.ViewIds.tvQueueNumber, 2);
      viewIds.put(app.databinding.ViewIds.btnLeaveQueue, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public LeaveQueueBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private LeaveQueueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field is declared; the button from slot 3 comes first because the base
      // constructor takes button, toolbar, then text.
      super(bindingComponent, root, 1
          , (com.telteren.core.widget.CustomButton) bindings[3]
          , (app.binding.layout2.ToolbarBinding) bindings[1]
          , (com.telteren.core.widget.CustomTextView) bindings[2]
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
        // Invalidating the include as well keeps the toolbar in step with a full rebind of this
        // screen.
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
        // Pending work in the toolbar include makes this binding report pending too.
        if (toolbarLayout.hasPendingBindings()) {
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
        // Flushes the toolbar include; this layout writes no views of its own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

}
