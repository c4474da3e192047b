/*
 * Binds a list screen that shows an error message. mapBindings fills four slots: the root at 0,
 * the toolbar include at 1, tvError at 2 and the RecyclerView at 3, and the private constructor
 * passes slots 1 to 3 to RecyclerSectionBaseBinding. Only the included toolbar has work to do. The
 * three binding methods therefore act on this binding's own flag and on toolbarLayout, a field
 * inherited from the superclass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class ErrorListBinding extends RecyclerSectionBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly inside slot 0, the root, and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvError, 2);
        sViewsWithIds.put(ViewIds.recycler, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ErrorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes 0x2, which is 1 shifted left by 1, the invalidate-all bit
        // used in invalidateAll.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (CustomTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar keeps this binding pending as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
    requestRebind();
    }

}
