/*
 * Binds a summary layout with a FrameLayout root and seven views found by ID: a LinearLayout, a
 * ProgressBar and five custom text views. It declares no includes and no local fields, so
 * mapBindings fills eight slots from viewIds alone. Dirty state is the single 0x1 invalidate-all
 * bit, which executeBindings only clears.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EarningsSummaryBinding extends EarningsSummaryBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
      // Slots 1 to 7 follow this list; the base constructor takes them as 1, 7, 4, 6, 5, 2, 3, so
      // the ProgressBar from slot 7 is its second argument.
      viewIds.put(app.databinding.ViewIds.llSectionData, 1);
      viewIds.put(app.databinding.ViewIds.tvTodayEarnings, 2);
      viewIds.put(app.databinding.ViewIds.tvTodayTrips, 3);
      viewIds.put(app.databinding.ViewIds.tvAcceptance, 4);
      viewIds.put(app.databinding.ViewIds.tvRatings, 5);
      viewIds.put(app.databinding.ViewIds.tvCancellation, 6);
      viewIds.put(app.databinding.ViewIds.pbSectionData, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public EarningsSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots: the root at 0 plus the seven IDs above; includes stays null because nothing
      // is included.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private EarningsSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[1]
          , (android.widget.ProgressBar) bindings[7]
          , (com.telteren.core.widget.CustomTextView) bindings[4]
          , (com.telteren.core.widget.CustomTextView) bindings[6]
          , (com.telteren.core.widget.CustomTextView) bindings[5]
          , (com.telteren.core.widget.CustomTextView) bindings[2]
          , (com.telteren.core.widget.CustomTextView) bindings[3]
          );
      // The root is not handed to the base; it is kept privately so its tag can be cleared after
      // mapping.
      this.frameRoot = (android.widget.FrameLayout) bindings[0];
      this.frameRoot.setTag(null);
      setRootTag(root);
      // Schedules the first binding pass; mDirtyFlags starts at -1 and is set to 0x1 here.
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reads and clears the flags under the lock; with no bound views, clearing them is all
            // the pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
