/*
 * Concrete binding for the new-request layout. A static table maps twelve view ids to slots 1 to
 * 12, and mapBindings fills a 13-slot array from the inflated tree with the root LinearLayout in
 * slot 0. The private constructor hands the typed views to the abstract parent and keeps the root
 * itself. Dirty tracking uses one flag bit, and a rebind pass only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public class ActivityFoodNewRequestBinding2 extends ActivityFoodNewRequestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots must stay unique
        // and below the size 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.circleProgress, 1);
        sViewsWithIds.put(ViewIds.timerText, 2);
        sViewsWithIds.put(ViewIds.tvPickupTitle, 3);
        sViewsWithIds.put(ViewIds.tvPickupAddress, 4);
        sViewsWithIds.put(ViewIds.tvDropTitle, 5);
        sViewsWithIds.put(ViewIds.tvDropAddress, 6);
        sViewsWithIds.put(ViewIds.tvDistance, 7);
        sViewsWithIds.put(ViewIds.tvTotalItems, 8);
        sViewsWithIds.put(ViewIds.tvFare, 9);
        sViewsWithIds.put(ViewIds.tvPaymentMode, 10);
        sViewsWithIds.put(ViewIds.btnReject, 11);
        sViewsWithIds.put(ViewIds.btnAccept, 12);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityFoodNewRequestBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 is the root in slot 0 plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityFoodNewRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are picked out of
        // sequence. For example, btnAccept takes slot 12 and btnReject slot 11, matching the id
        // table.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[12]
            , (CustomButton) bindings[11]
            , (CircleProgressView) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[8]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
