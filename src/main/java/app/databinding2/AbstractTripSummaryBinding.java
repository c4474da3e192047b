/*
 * Base type for the trip summary binding. It keeps a top and a bottom container, a title and
 * seventeen numbered summary text views, all supplied by a subclass that maps them from the
 * inflated layout. The numbers in the field names say nothing about what each view shows; the
 * layout and the subclass's slot mapping decide that. The constructor only stores each argument in
 * parameter order and registers no nested binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class AbstractTripSummaryBinding extends ViewDataBinding {
    /**
     * Top and bottom containers are separate LinearLayouts; nothing in this type ties any summary
     * field to either one.
     */
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    /**
     * summaryTitle is its own field, passed third, right after the two containers and before the
     * numbered texts.
     */
    @NonNull
    public final CustomTextView summaryTitle;
    @NonNull
    public final CustomTextView summaryText1;
    @NonNull
    public final CustomTextView summaryText2;
    @NonNull
    public final CustomTextView summaryText3;
    @NonNull
    public final CustomTextView summaryText4;
    @NonNull
    public final CustomTextView summaryText5;
    @NonNull
    public final CustomTextView summaryText6;
    @NonNull
    public final CustomTextView summaryText7;
    @NonNull
    public final CustomTextView summaryText8;
    @NonNull
    public final CustomTextView summaryText9;
    @NonNull
    public final CustomTextView summaryText10;
    @NonNull
    public final CustomTextView summaryText11;
    @NonNull
    public final CustomTextView summaryText12;
    @NonNull
    public final CustomTextView summaryText13;
    @NonNull
    public final CustomTextView summaryText14;
    @NonNull
    public final CustomTextView summaryText15;
    @NonNull
    public final CustomTextView summaryText16;
    @NonNull
    public final CustomTextView summaryText17;
    /**
     * All seventeen numbered text views share one type, so a subclass that passes them out of
     * order still compiles and binds the wrong view to each field; keep the argument order in step
     * with this parameter list.
     */
    protected AbstractTripSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout topContainer
        , LinearLayout bottomContainer
        , CustomTextView summaryTitle
        , CustomTextView summaryText1
        , CustomTextView summaryText2
        , CustomTextView summaryText3
        , CustomTextView summaryText4
        , CustomTextView summaryText5
        , CustomTextView summaryText6
        , CustomTextView summaryText7
        , CustomTextView summaryText8
        , CustomTextView summaryText9
        , CustomTextView summaryText10
        , CustomTextView summaryText11
        , CustomTextView summaryText12
        , CustomTextView summaryText13
        , CustomTextView summaryText14
        , CustomTextView summaryText15
        , CustomTextView summaryText16
        , CustomTextView summaryText17
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.summaryTitle = summaryTitle;
        this.summaryText1 = summaryText1;
        this.summaryText2 = summaryText2;
        this.summaryText3 = summaryText3;
        this.summaryText4 = summaryText4;
        this.summaryText5 = summaryText5;
        this.summaryText6 = summaryText6;
        this.summaryText7 = summaryText7;
        this.summaryText8 = summaryText8;
        this.summaryText9 = summaryText9;
        this.summaryText10 = summaryText10;
        this.summaryText11 = summaryText11;
        this.summaryText12 = summaryText12;
        this.summaryText13 = summaryText13;
        this.summaryText14 = summaryText14;
        this.summaryText15 = summaryText15;
        this.summaryText16 = summaryText16;
        this.summaryText17 = summaryText17;
    }
}
