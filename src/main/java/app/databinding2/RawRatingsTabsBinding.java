/*
 * Binds a rating row with name, review and date text views and a RatingBar under a LinearLayout
 * root. viewIdMap assigns slots 1 to 4, and mapBindings fills a five-slot array in one pass over
 * the views. The private constructor casts each slot into its public field, then tags the root and
 * requests a first pass that only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public class RawRatingsTabsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(app.databinding.ViewIds.tvName, 1);
        viewIdMap.put(app.databinding.ViewIds.tvReview, 2);
        viewIdMap.put(app.databinding.ViewIds.tvDate, 3);
        viewIdMap.put(app.databinding.ViewIds.ratingBar, 4);
    }

    public final android.widget.TextView tvName;
    public final android.widget.TextView tvReview;
    public final android.widget.TextView tvDate;
    /**
     * Declared as the framework RatingBar, so a view with the ratingBar id must extend
     * android.widget.RatingBar for the cast in the constructor to succeed.
     */
    public final android.widget.RatingBar ratingBar;
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public RawRatingsTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private RawRatingsTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvReview = (android.widget.TextView) bindings[2];
        this.tvDate = (android.widget.TextView) bindings[3];
        this.ratingBar = (android.widget.RatingBar) bindings[4];
        // Runs after all four child fields are assigned; setRootTag then lets the binding be found
        // from its root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
