/*
 * Abstract base that keeps public references to the views of a food delivery bottom sheet. These
 * are the sheet and header containers, an items container, a drop-off button, a directions icon, a
 * call row, a notes area, and address, notes and title texts. A subclass locates the views and
 * passes them in, and the constructor stores each one as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class BottomSheetFoodDeliverBinding extends ViewDataBinding {
    public final LinearLayout bottomSheetLayout;
    public final CustomButton btnReachedDropOff;
    public final LinearLayout headerLayout;
    public final LinearLayout itemsContainer;
    public final AppCompatImageView ivDeliveryDirections;
    public final LinearLayout llCall;
    public final LinearLayout notesLayout;
    public final CustomTextView tvAddress;
    public final CustomTextView tvCustomerNotes;
    public final CustomTextView tvTitle;

    /**
     * There is no included layout, so nothing is linked with setContainedBinding. No argument is
     * checked, so a null passed in stays null in its public field.
     */
    protected BottomSheetFoodDeliverBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout bottomSheetLayout
            , CustomButton btnReachedDropOff
            , LinearLayout headerLayout
            , LinearLayout itemsContainer
            , AppCompatImageView ivDeliveryDirections
            , LinearLayout llCall
            , LinearLayout notesLayout
            , CustomTextView tvAddress
            , CustomTextView tvCustomerNotes
            , CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetLayout = bottomSheetLayout;
        this.btnReachedDropOff = btnReachedDropOff;
        this.headerLayout = headerLayout;
        this.itemsContainer = itemsContainer;
        this.ivDeliveryDirections = ivDeliveryDirections;
        this.llCall = llCall;
        this.notesLayout = notesLayout;
        this.tvAddress = tvAddress;
        this.tvCustomerNotes = tvCustomerNotes;
        this.tvTitle = tvTitle;
    }
}
