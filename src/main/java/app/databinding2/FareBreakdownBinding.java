/*
 * Binds a fare breakdown layout as a concrete EarningsBottomBinding, so it can stand wherever that
 * type is expected, such as the bottom section of AbstractEarningsBinding2. mapBindings fills
 * eight slots: the root at 0 and seven views found by id at 1 to 7. The private constructor casts
 * these and passes them to the superclass. With no includes and no expressions, its binding
 * methods only track a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class FareBreakdownBinding extends EarningsBottomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvFare, 1);
        sViewsWithIds.put(ViewIds.tvHypeFee, 2);
        sViewsWithIds.put(ViewIds.tvTax, 3);
        sViewsWithIds.put(ViewIds.tvTollsAmount, 4);
        sViewsWithIds.put(ViewIds.flSurge, 5);
        sViewsWithIds.put(ViewIds.tvSurge, 6);
        sViewsWithIds.put(ViewIds.tvDiscount, 7);
    }
    private long mDirtyFlags = -1L;

    public FareBreakdownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FareBreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes first as a FrameLayout and slot 0, the root, goes second. The superclass's
        // parameter order sets this sequence, not the slot numbers.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
        );
        this.layoutRideEarnings.setTag(null);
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
                // With zero local fields, the invalidate-all bit is 0x1.
                mDirtyFlags = 0x1L;
        }
    requestRebind();
    }

}
