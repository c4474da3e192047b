/*
 * Holds a food-pickup bottom sheet's root LinearLayout and ten views found by ID as public fields,
 * extending ViewDataBinding directly rather than through an abstract holder. The public
 * constructor runs mapBindings over the root into an 11-slot array, and the private one casts each
 * slot into its field. Construction ends by clearing the root's tag, attaching the binding to the
 * root and marking it dirty. Nothing is bound later, so a rebind only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class LayoutBottomSheetFoodPickupBinding extends ViewDataBinding {

    public final CustomButton btnReachedPickup;

    public final ImageView ivDeliveryDirections;

    public final ImageView ivPickUpDirections;

    public final LinearLayout llBottomSheet;

    public final LinearLayout llCall;

    public final LinearLayout llOrderItems;

    public final LinearLayout llSheetHeader;

    public final CustomTextView tvDeliveryAddress;

    public final CustomTextView tvDeliveryName;

    public final CustomTextView tvPickUpAddress;

    public final CustomTextView tvPickUpName;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each number is the view's slot in the mapBindings array; slot 0 is reserved for the
        // root, llBottomSheet.
        viewIdMap.put(ViewIds.btnReachedPickup, 1);
        viewIdMap.put(ViewIds.ivDeliveryDirections, 2);
        viewIdMap.put(ViewIds.ivPickUpDirections, 3);
        viewIdMap.put(ViewIds.llCall, 4);
        viewIdMap.put(ViewIds.llOrderItems, 5);
        viewIdMap.put(ViewIds.llSheetHeader, 6);
        viewIdMap.put(ViewIds.tvDeliveryAddress, 7);
        viewIdMap.put(ViewIds.tvDeliveryName, 8);
        viewIdMap.put(ViewIds.tvPickUpAddress, 9);
        viewIdMap.put(ViewIds.tvPickUpName, 10);
    }

    private long dirtyFlags = -1L;

    public LayoutBottomSheetFoodPickupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 11 must equal the highest slot plus one, here 10 + 1; a smaller size would put
        // bindings[10] out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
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
            // Setting 1 rather than -1 still counts as pending, since hasPendingBindings tests
            // only for nonzero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LayoutBottomSheetFoodPickupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnReachedPickup = (CustomButton) bindings[1];
        this.ivDeliveryDirections = (ImageView) bindings[2];
        this.ivPickUpDirections = (ImageView) bindings[3];
        this.llBottomSheet = (LinearLayout) bindings[0];
        this.llCall = (LinearLayout) bindings[4];
        this.llOrderItems = (LinearLayout) bindings[5];
        this.llSheetHeader = (LinearLayout) bindings[6];
        this.tvDeliveryAddress = (CustomTextView) bindings[7];
        this.tvDeliveryName = (CustomTextView) bindings[8];
        this.tvPickUpAddress = (CustomTextView) bindings[9];
        this.tvPickUpName = (CustomTextView) bindings[10];
        // Clears the tag the root carried while mapBindings matched it.
        this.llBottomSheet.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because requestRebind can lead on to
        // executeBindings.
        invalidateAll();
    }

}
