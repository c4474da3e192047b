/*
 * Binds the earnings layout to AbstractEarningsBinding. mapBindings fills six slots: the root at
 * 0, a FrameLayout at 1 that contains the included toolbar, the toolbar binding at 2, and three
 * id-mapped views at 3 to 5. The root and the FrameLayout are kept privately; the rest go to the
 * base fields. A dirty-flag word plus forwarding to the toolbar drive rebinds, as in
 * DescriptionBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;

import com.google.android.material.tabs.TabLayout;
import com.telteren.core.widget.CustomTextView;

public class EarningsBinding extends AbstractEarningsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The first argument 1 names the slot of the view that contains the include. Here that is
        // the FrameLayout kept as viewPagerContainer, not the root at slot 0 used by the other
        // toolbar layouts.
        includes.setIncludes(1
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {LayoutIds.layout_toolbar});
        viewIdMap.put(app.databinding.ViewIds.tvTripTypeOptions, 3);
        viewIdMap.put(app.databinding.ViewIds.tabsEarnings, 4);
        viewIdMap.put(app.databinding.ViewIds.vpEarnings, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout viewPagerContainer;

    public EarningsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private EarningsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[2]
            , (TabLayout) bindings[4]
            , (CustomTextView) bindings[3]
            , (ViewPager) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both privately kept views have their mapping tags cleared after mapping, which leaves
        // their tags free for other uses.
        this.viewPagerContainer = (FrameLayout) bindings[1];
        this.viewPagerContainer.setTag(null);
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
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is one bit above the single local field declared in the super call.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
