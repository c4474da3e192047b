/*
 * Concrete binding for a referral-history row that supplies the ReferHistoryItemBinding base with
 * a user image and the tvPhoneNo, tvReferDate and tvUserName text views. viewIdMap places them in
 * slots 1 to 4 of a five-slot array. The private constructor casts each slot, in that order, into
 * the base constructor, and the root LinearLayout stays in this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class RawItemReferHistoryBinding extends ReferHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivUserImage, 1);
        viewIdMap.put(ViewIds.tvPhoneNo, 2);
        viewIdMap.put(ViewIds.tvReferDate, 3);
        viewIdMap.put(ViewIds.tvUserName, 4);
    }

    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    public RawItemReferHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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

    private RawItemReferHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order 1 to 4; since slots 2 to 4 are all CustomTextView, passing
        // them in a different order would still compile but would hand the base the wrong views.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (CustomTextView) bindings[2]
              , (CustomTextView) bindings[3]
              , (CustomTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
