/*
 * Binds an earnings screen with a tabbed pager. mapBindings resolves five slots: the root, the
 * toolbar include, a TabLayout, a text view and a ViewPager. The constructor passes all but the
 * root to MainTabsBinding. Only the included toolbar has bindings to run, so invalidation, pending
 * checks and execution forward to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.telteren.core.widget.CustomTextView;

public class ActivityEarningsBinding extends MainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include is declared under the root view at slot 0 and lands in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        // Ids map to array slots 2 to 4. mapBindings writes each found view at its slot, and the
        // constructor casts by those same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tabLayout, 2);
        sViewsWithIds.put(ViewIds.tvTripTypeOptions, 3);
        sViewsWithIds.put(ViewIds.viewPager, 4);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityEarningsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityEarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (CustomTextView) bindings[3]
            , (ViewPager) bindings[4]);
        // The root LinearLayout is kept privately. Its layout tag is cleared, and the binding
        // itself is stored on the view passed in.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the single local-field bit and marks everything dirty.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
}
