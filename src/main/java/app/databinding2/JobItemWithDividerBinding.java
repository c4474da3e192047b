/*
 * Binds the divider variant of the job item layout: a CardView root with a LinearLayout, a divider
 * View and four custom text views found by ID. mapBindings fills seven slots, the base receives
 * six of them, and the card is kept privately so its tag can be cleared. With no includes or local
 * fields, dirty state is the single 0x1 bit, and executeBindings only clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JobItemWithDividerBinding extends JobItemWithDividerBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
      viewIds.put(app.databinding.ViewIds.llMain, 1);
      // The divider takes slot 2, shifting the text views to slots 3 to 6, compared with 2 to 5 in
      // JobItemBinding.
      viewIds.put(app.databinding.ViewIds.viewBottomLine, 2);
      viewIds.put(app.databinding.ViewIds.tvTitle, 3);
      viewIds.put(app.databinding.ViewIds.tvJobNo, 4);
      viewIds.put(app.databinding.ViewIds.tvStreetName, 5);
      viewIds.put(app.databinding.ViewIds.tvPickupAddress, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    // flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public JobItemWithDividerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private JobItemWithDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the base parameter order, so the divider from slot 2 comes last; it is cast
      // to plain View, which accepts any view type.
      super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[1]
          , (com.telteren.core.widget.CustomTextView) bindings[4]
          , (com.telteren.core.widget.CustomTextView) bindings[6]
          , (com.telteren.core.widget.CustomTextView) bindings[5]
          , (com.telteren.core.widget.CustomTextView) bindings[3]
          , (android.view.View) bindings[2]
          );
      this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
      // Clears the card's tag after mapBindings has used it; setRootTag then tags the root with
      // this binding so it can be found again from that view.
      this.cardRoot.setTag(null);
      setRootTag(root);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
