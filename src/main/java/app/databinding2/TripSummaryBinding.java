/*
 * Holds six CustomTextViews, named first through sixth, which a subclass finds and passes in. The
 * constructor stores each one once and binds no data.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TripSummaryBinding extends ViewDataBinding {

    // views
    public final CustomTextView firstText;
    
    public final CustomTextView secondText;
    
    public final CustomTextView thirdText;
    
    public final CustomTextView fourthText;
    
    public final CustomTextView fifthText;
    
    public final CustomTextView sixthText;

    /**
     * All six parameters share one type, so only position ties each to its field. A swap compiles
     * but shows text in the wrong view.
     */
    protected TripSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , CustomTextView firstText
        , CustomTextView secondText
        , CustomTextView thirdText
        , CustomTextView fourthText
        , CustomTextView fifthText
        , CustomTextView sixthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
}
