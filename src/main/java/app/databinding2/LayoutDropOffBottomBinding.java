/*
 * Binds a drop-off bottom panel: nine views found by ID become public fields for callers, and the
 * root LinearLayout stays private as mRoot. One mapBindings pass over root fills a 10-slot array.
 * The private constructor casts each slot to its field, then clears the root's tag, attaches the
 * binding to the root and queues a rebind. With no bound variables, executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class LayoutDropOffBottomBinding extends ViewDataBinding {

    public final CustomButton btnCompleteTrip;
    public final AppCompatImageView ivMoreOptions;
    public final AppCompatImageView ivPassenger;
    public final AppCompatImageView ivSOS;
    public final LinearLayout llFare;
    public final CustomTextView tvDistance;
    public final CustomTextView tvEta;
    public final CustomTextView tvFare;
    public final CustomTextView tvPassengerName;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slot numbers in the mapBindings array, not view IDs. Their order need not
        // match the field order, only the casts below.
        sViewsWithIds.put(ViewIds.tvPassengerName, 1);
        sViewsWithIds.put(ViewIds.ivPassenger, 2);
        sViewsWithIds.put(ViewIds.ivMoreOptions, 3);
        sViewsWithIds.put(ViewIds.ivSOS, 4);
        sViewsWithIds.put(ViewIds.tvEta, 5);
        sViewsWithIds.put(ViewIds.tvDistance, 6);
        sViewsWithIds.put(ViewIds.llFare, 7);
        sViewsWithIds.put(ViewIds.tvFare, 8);
        sViewsWithIds.put(ViewIds.btnCompleteTrip, 9);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public LayoutDropOffBottomBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 is slot 9, btnCompleteTrip, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout, or construction fails with
     * ClassCastException.
     */
    private LayoutDropOffBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCompleteTrip = (CustomButton) bindings[9];
        this.ivMoreOptions = (AppCompatImageView) bindings[3];
        this.ivPassenger = (AppCompatImageView) bindings[2];
        this.ivSOS = (AppCompatImageView) bindings[4];
        this.llFare = (LinearLayout) bindings[7];
        this.tvDistance = (CustomTextView) bindings[6];
        this.tvEta = (CustomTextView) bindings[5];
        this.tvFare = (CustomTextView) bindings[8];
        this.tvPassengerName = (CustomTextView) bindings[1];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; executeBindings below resets it to 0.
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

    /**
     * No expressions are bound, so a rebind changes no views and only ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
