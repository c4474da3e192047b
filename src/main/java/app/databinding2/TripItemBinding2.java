/*
 * Builds the concrete binding for one trip row, rooted at a CardView. mapBindings fills eleven
 * slots: the card at 0 and ten views found by id at 1 to 10. The private constructor passes slots
 * 1 to 10 to AbstractTripItemBinding and keeps the card in its own field. With no includes and no
 * expressions, the binding methods only set, clear and test a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class TripItemBinding2 extends AbstractTripItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.linMain, 1);
        sViewsWithIds.put(ViewIds.tvTripType, 2);
        sViewsWithIds.put(ViewIds.tvPickUpLocation, 3);
        sViewsWithIds.put(ViewIds.tvTimeDropOffLocation, 4);
        sViewsWithIds.put(ViewIds.tvDropOffLocation, 5);
        sViewsWithIds.put(ViewIds.tvDateTime, 6);
        sViewsWithIds.put(ViewIds.tvAmount, 7);
        sViewsWithIds.put(ViewIds.tvName, 8);
        sViewsWithIds.put(ViewIds.tvTripId, 9);
        sViewsWithIds.put(ViewIds.tvCancelled, 10);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView rootCard;

    public TripItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TripItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the superclass's order. linMain comes first from slot 1, then tvAmount
        // from slot 7, tvCancelled from slot 10, and so on.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[2]
        );
        // The root card has no superclass field, so it is held here. Its tag is cleared before
        // this binding is stored on root.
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
                // 0x1 is the bit just above zero local fields.
                mDirtyFlags = 0x1L;
        }
    requestRebind();
    }

}
