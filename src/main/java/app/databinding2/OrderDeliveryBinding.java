/*
 * Builds the concrete binding for the order delivery screen. The public constructor has
 * mapBindings walk the tree into 23 slots: the root at 0 and 22 views found by id at 1 to 22. The
 * private constructor casts each slot and hands it to AbstractOrderDeliveryBinding in that class's
 * parameter order. There are no includes and no bound expressions, so executeBindings only clears
 * mDirtyFlags and hasPendingBindings reports whether that flag is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class OrderDeliveryBinding extends AbstractOrderDeliveryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot is a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
        sViewsWithIds.put(ViewIds.tvId, 3);
        sViewsWithIds.put(ViewIds.cvInstructions, 4);
        sViewsWithIds.put(ViewIds.tvDeliveryInstructions, 5);
        sViewsWithIds.put(ViewIds.llCollectCash, 6);
        sViewsWithIds.put(ViewIds.tvStepOne, 7);
        sViewsWithIds.put(ViewIds.ivStepOne, 8);
        sViewsWithIds.put(ViewIds.tvPayment, 9);
        sViewsWithIds.put(ViewIds.ivUpArrowPickUpItems, 10);
        sViewsWithIds.put(ViewIds.llMoreCollectCash, 11);
        sViewsWithIds.put(ViewIds.tvAmount, 12);
        sViewsWithIds.put(ViewIds.tvPaymentStatus, 13);
        sViewsWithIds.put(ViewIds.btnCollectCash, 14);
        sViewsWithIds.put(ViewIds.tvDeliveryStreetName, 15);
        sViewsWithIds.put(ViewIds.tvDeliveryAddress, 16);
        sViewsWithIds.put(ViewIds.llLandmark, 17);
        sViewsWithIds.put(ViewIds.tvLandmark, 18);
        sViewsWithIds.put(ViewIds.ivDeliveryDirections, 19);
        sViewsWithIds.put(ViewIds.llOrderDetails, 20);
        // The view with id llCall takes slot 21, which the constructor passes as the FrameLayout
        // for flCall.
        sViewsWithIds.put(ViewIds.llCall, 21);
        sViewsWithIds.put(ViewIds.btnReachedDropOff, 22);
    }
    private long mDirtyFlags = -1L;

    public OrderDeliveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot number, 22, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private OrderDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the superclass's order, not slot order. For example, btnCollectCash
        // comes first from slot 14 and btnReachedDropOff comes second from slot 22.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[14]
            , (CustomTextView) bindings[22]
            , (CardView) bindings[4]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (FrameLayout) bindings[21]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[20]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[2]
        );
        // rootLayout is the superclass field set from slot 0 just above. Its tag is cleared, and
        // then this binding is stored on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost.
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
                // 0x1 is the invalidate-all bit when there are no local fields.
                mDirtyFlags = 0x1L;
        }
    requestRebind();
    }

}
