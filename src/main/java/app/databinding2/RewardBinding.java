/*
 * Binds the reward card layout, a CardView root and two id-mapped text views, to
 * RewardItemBinding. It has no includes and no observed fields, so the dirty-flag word is its only
 * state, and executeBindings writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public class RewardBinding extends RewardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
        viewIdMap.put(app.databinding.ViewIds.tvWonText, 1);
        viewIdMap.put(app.databinding.ViewIds.tvReward, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView rootCard;

    public RewardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private RewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvReward at slot 2 is passed before tvWonText at slot 1; both are CustomTextView, so
        // swapping the casts would still compile.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
        );
        // The root card is kept privately; its mapping tag is cleared, and setRootTag records this
        // binding on root.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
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
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks everything dirty for a binding with zero local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
