/*
 * Fills the view fields of a food-delivery rating dialog binding that is declared in another
 * package. mapBindings puts the root at slot 0 and btnClose, ratingBar and btnSubmit at slots 1 to
 * 3. The private constructor casts those slots for the parent constructor. As in the other
 * dialogs, a dirty flag only tracks whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;

/**
 * The superclass shares this class's simple name, so it is named in full.
 */
public class DialogRateFoodDeliverBinding extends app.common.main.databinding.DialogRateFoodDeliverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnClose is registered here, but the constructor casts its slot to AppCompatImageView,
        // so that id must belong to an image view in the layout.
        sViewsWithIds.put(ViewIds.btnClose, 1);
        sViewsWithIds.put(ViewIds.ratingBar, 2);
        sViewsWithIds.put(ViewIds.btnSubmit, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public DialogRateFoodDeliverBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogRateFoodDeliverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slot 1 (btnClose), slot 3 (btnSubmit), then slot 2 (ratingBar), matching
        // the parent's parameters rather than slot order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (CustomButton) bindings[3]
            , (RatingBar) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks one pending rebind so executeBindings runs once the framework schedules it.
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
