/*
 * Declares the view fields of the payment info screen binding: a done button, toolbar and header
 * includes, a fare layout, a rating bar and three texts. A subclass maps the layout and passes
 * each view to the protected constructor. The constructor stores them and links the two included
 * bindings to this one as children.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityPaymentInfoBinding extends ViewDataBinding {
    public final CustomButton btnPaymentDone;
    public final ToolbarBinding toolbarLayout;
    public final LayoutTextViewBelowToolbarBinding header;
    public final LinearLayout llFare;
    public final AppCompatRatingBar ratingBar;
    public final CustomTextView paymentText;
    public final CustomTextView fareText;
    public final CustomTextView tvMoreDetails;

    protected ActivityPaymentInfoBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnPaymentDone
            , ToolbarBinding toolbarLayout
            , LayoutTextViewBelowToolbarBinding header
            , LinearLayout llFare
            , AppCompatRatingBar ratingBar
            , CustomTextView paymentText
            , CustomTextView fareText
            , CustomTextView tvMoreDetails) {
        super(bindingComponent, root, localFieldCount);
        this.btnPaymentDone = btnPaymentDone;
        this.toolbarLayout = toolbarLayout;
        // setContainedBinding ties the included toolbar binding to this binding as its container;
        // the header gets the same treatment two steps later.
        setContainedBinding(this.toolbarLayout);
        this.header = header;
        setContainedBinding(this.header);
        this.llFare = llFare;
        this.ratingBar = ratingBar;
        this.paymentText = paymentText;
        this.fareText = fareText;
        this.tvMoreDetails = tvMoreDetails;
    }
}
