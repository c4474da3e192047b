/*
 * Base type for the job location binding. It holds the pickup and drop-off cards, their containers
 * and text views, a deliver arrow icon and two divider views. A subclass maps each view from the
 * inflated layout and passes it to the constructor, which stores it in a public final field for
 * callers to read. No nested binding is held, so unlike the toolbar-carrying bases nothing is
 * registered with setContainedBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class AbstractJobLocationBinding extends ViewDataBinding {
    /**
     * In JobLocationBinding this is the root view from slot 0, and its mapping tag is cleared
     * there right after the super call.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView dropOffCard;
    @NonNull
    public final CardView pickUpCard;
    @NonNull
    public final MaterialIconView iconDeliverArrow;
    @NonNull
    public final LinearLayout deliverContainer;
    @NonNull
    public final LinearLayout deliverLeftContainer;
    @NonNull
    public final LinearLayout pickupContainer;
    @NonNull
    public final LinearLayout pickupLeftContainer;
    @NonNull
    public final CustomTextView deliverAddress;
    @NonNull
    public final CustomTextView deliverJobNo;
    @NonNull
    public final CustomTextView deliverStreetName;
    @NonNull
    public final CustomTextView deliverTitle;
    @NonNull
    public final CustomTextView pickupAddress;
    @NonNull
    public final CustomTextView pickupJobNo;
    @NonNull
    public final CustomTextView pickupStreetName;
    @NonNull
    public final CustomTextView pickupTitle;
    /**
     * bottomLine and topLine are both plain View dividers, so only the argument position decides
     * which one each field gets.
     */
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View topLine;
    /**
     * Arguments are positional and many share a type, so two same-typed views swapped at a call
     * site still compile and bind the wrong field; reordering these parameters means reordering
     * the casts in every subclass call.
     */
    protected AbstractJobLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , CardView dropOffCard
        , CardView pickUpCard
        , MaterialIconView iconDeliverArrow
        , LinearLayout deliverContainer
        , LinearLayout deliverLeftContainer
        , LinearLayout pickupContainer
        , LinearLayout pickupLeftContainer
        , CustomTextView deliverAddress
        , CustomTextView deliverJobNo
        , CustomTextView deliverStreetName
        , CustomTextView deliverTitle
        , CustomTextView pickupAddress
        , CustomTextView pickupJobNo
        , CustomTextView pickupStreetName
        , CustomTextView pickupTitle
        , View bottomLine
        , View topLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dropOffCard = dropOffCard;
        this.pickUpCard = pickUpCard;
        this.iconDeliverArrow = iconDeliverArrow;
        this.deliverContainer = deliverContainer;
        this.deliverLeftContainer = deliverLeftContainer;
        this.pickupContainer = pickupContainer;
        this.pickupLeftContainer = pickupLeftContainer;
        this.deliverAddress = deliverAddress;
        this.deliverJobNo = deliverJobNo;
        this.deliverStreetName = deliverStreetName;
        this.deliverTitle = deliverTitle;
        this.pickupAddress = pickupAddress;
        this.pickupJobNo = pickupJobNo;
        this.pickupStreetName = pickupStreetName;
        this.pickupTitle = pickupTitle;
        this.bottomLine = bottomLine;
        this.topLine = topLine;
    }
}
