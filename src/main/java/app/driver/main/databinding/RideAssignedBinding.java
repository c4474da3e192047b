/*
 * Holds the views of an assigned-ride layout. These are the pickup address, the dropoff text with
 * its label and section, date, distance, estimated arrival, fare with its section, payment text
 * and a cancel button. Every view is stored once at construction in a public final field.
 */
package app.driver.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class RideAssignedBinding extends ViewDataBinding {
    public final CustomButton cancelButton;
    public final CustomTextView dateText;
    public final CustomTextView distanceText;
    public final CustomTextView dropoffLabel;
    public final LinearLayout dropoffLayout;
    public final CustomTextView dropoffText;
    public final CustomTextView etaText;
    public final LinearLayout fareLayout;
    public final CustomTextView fareText;
    public final CustomTextView paymentText;
    public final CustomTextView pickupAddressText;

    /**
     * No argument is a nested binding, so unlike the toolbar-bearing bindings nothing is
     * registered as contained. The two LinearLayout sections are exposed alongside their text
     * views, so callers get the containers as well as the texts.
     */
    protected RideAssignedBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton cancelButton
            , CustomTextView dateText
            , CustomTextView distanceText
            , CustomTextView dropoffLabel
            , LinearLayout dropoffLayout
            , CustomTextView dropoffText
            , CustomTextView etaText
            , LinearLayout fareLayout
            , CustomTextView fareText
            , CustomTextView paymentText
            , CustomTextView pickupAddressText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.dateText = dateText;
        this.distanceText = distanceText;
        this.dropoffLabel = dropoffLabel;
        this.dropoffLayout = dropoffLayout;
        this.dropoffText = dropoffText;
        this.etaText = etaText;
        this.fareLayout = fareLayout;
        this.fareText = fareText;
        this.paymentText = paymentText;
        this.pickupAddressText = pickupAddressText;
    }
}
