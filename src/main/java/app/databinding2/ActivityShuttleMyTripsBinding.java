/*
 * Binds the shuttle my-trips screen directly onto ViewDataBinding, with no superclass fields and
 * no includes. mapBindings collects the root plus five views by id: toolbar, active-trip row and
 * its text, tab layout, and a frame container. Those five are exposed as public final fields. Only
 * a single dirty flag is tracked, because no values are bound. It is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.telteren.core.widget.CustomTextView;

public class ActivityShuttleMyTripsBinding extends ViewDataBinding {

    public final LinearLayout activeTripLayout;
    public final FrameLayout container;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CustomTextView tvActiveTrip;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar here is a plain Toolbar view found by id, not an included layout binding.
        // That is why sIncludes is null.
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.activeTripLayout, 2);
        sViewsWithIds.put(ViewIds.tvActiveTrip, 3);
        sViewsWithIds.put(ViewIds.tabLayout, 4);
        sViewsWithIds.put(ViewIds.container, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityShuttleMyTripsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus ids 1 to 5. A smaller count would leave the higher ids
        // without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityShuttleMyTripsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is bound. invalidateAll therefore uses
        // bit 0x1.
        super(bindingComponent, root, 0);
        this.activeTripLayout = (LinearLayout) bindings[2];
        this.container = (FrameLayout) bindings[5];
        this.tabLayout = (TabLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvActiveTrip = (CustomTextView) bindings[3];
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's mapping tag and then records this binding on the root view.
        // invalidateAll runs only after every field is assigned.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag non-zero is what makes hasPendingBindings return true until the
            // next executeBindings.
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
