/*
 * Holds a card layout's CardView, a status text view and three included bindings as public fields
 * set once by the constructor. Each included binding is registered with this parent right after it
 * is stored, so its rebind requests go through this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class FareCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final BottomSheetFoodDeliverBinding tripSummary;
    @NonNull
    public final FareSummaryBinding fareSummary;
    @NonNull
    public final ActionsBinding actions;
    @NonNull
    public final CustomTextView statusText;
    protected FareCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , BottomSheetFoodDeliverBinding tripSummary
        , FareSummaryBinding fareSummary
        , ActionsBinding actions
        , CustomTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tripSummary = tripSummary;
        // Registration follows each assignment because it takes the field itself; the three calls
        // give all three includes the same parent.
        setContainedBinding(this.tripSummary);
        this.fareSummary = fareSummary;
        setContainedBinding(this.fareSummary);
        this.actions = actions;
        setContainedBinding(this.actions);
        this.statusText = statusText;
    }

}
