/*
 * Binds the profile screen. Sixteen id-mapped views take slots 1 to 16: a close icon, profile and
 * vehicle images, and text views for name, rating, trips, duration, contact and vehicle details.
 * The root LinearLayout takes slot 0. mapBindings fills a 17-slot array, and the constructor
 * passes the sixteen views to the parent in the parent's own parameter order and keeps the root. A
 * single dirty bit is set on invalidation and cleared by the rebind pass, which does nothing else.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class ActivityMyProfileBinding extends app.driver.booking.databinding.ActivityMyProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a unique slot; the highest, 16, must stay below the size of 17
        // given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivClose, 1);
        sViewsWithIds.put(ViewIds.profileImage, 2);
        sViewsWithIds.put(ViewIds.nameText, 3);
        sViewsWithIds.put(ViewIds.ratingText, 4);
        sViewsWithIds.put(ViewIds.tripsText, 5);
        sViewsWithIds.put(ViewIds.durationText, 6);
        sViewsWithIds.put(ViewIds.durationUnitText, 7);
        sViewsWithIds.put(ViewIds.tvEditProfile, 8);
        sViewsWithIds.put(ViewIds.emailText, 9);
        sViewsWithIds.put(ViewIds.phoneText, 10);
        sViewsWithIds.put(ViewIds.addressText, 11);
        sViewsWithIds.put(ViewIds.vehicleImage, 12);
        sViewsWithIds.put(ViewIds.vehicleModelText, 13);
        sViewsWithIds.put(ViewIds.numberPlateText, 14);
        sViewsWithIds.put(ViewIds.vehicleColorText, 15);
        sViewsWithIds.put(ViewIds.vehicleTypeText, 16);
    }

    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityMyProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root at slot 0 plus the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityMyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order. The first is slot 11 (addressText)
        // and the fifth is slot 1 (ivClose). The three AppCompatImageView slots are 1, 2 and 12,
        // and the rest are text views, so swapping two of those would still compile.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[10]
            , (AppCompatImageView) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[15]
            , (AppCompatImageView) bindings[12]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[16]);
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
                // No included bindings exist, so this binding's flag alone decides.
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
