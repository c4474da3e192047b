/*
 * Binds the shuttle upcoming-trip detail screen. Four views found by id are exposed as public
 * final fields: a toolbar, a trip-id text, and start-trip and route-stops buttons. The root is
 * kept privately after its mapping tag is cleared. Rebinding tracks one dirty flag and binds no
 * values. invalidateAll raises the flag, executeBindings lowers it, and hasPendingBindings reports
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityShuttleUpcomingDetailBinding extends ViewDataBinding {

    public final CustomButton btnRouteStops;
    public final CustomButton btnStartTrip;
    public final Toolbar toolbar;
    public final CustomTextView tvTripId;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids occupy 1 to 4 and the slot count becomes 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.tvTripId, 2);
        sViewsWithIds.put(ViewIds.btnStartTrip, 3);
        sViewsWithIds.put(ViewIds.btnRouteStops, 4);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityShuttleUpcomingDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityShuttleUpcomingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The field order differs from the slot order. For example, btnRouteStops reads slot 4
        // while btnStartTrip reads slot 3. Each cast must agree with the id map above.
        this.btnRouteStops = (CustomButton) bindings[4];
        this.btnStartTrip = (CustomButton) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTripId = (CustomTextView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Records this binding on the root after its mapping tag is removed. The final
        // invalidateAll then schedules the first pass.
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
