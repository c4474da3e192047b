/*
 * Abstract base that keeps public references to a trip options sheet's frame and its call, cancel,
 * chat and message texts. A subclass locates the views, and this constructor stores them
 * unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class BottomsheetTripOptionsBinding extends ViewDataBinding {
    public final FrameLayout flMainTripOptions;
    public final CustomTextView tvCall;
    public final CustomTextView tvCancel;
    public final CustomTextView tvChat;
    public final CustomTextView tvMessage;

    /**
     * Subclasses must cast their binding slots in this parameter order, whatever the slot numbers
     * are.
     */
    protected BottomsheetTripOptionsBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout flMainTripOptions
            , CustomTextView tvCall
            , CustomTextView tvCancel
            , CustomTextView tvChat
            , CustomTextView tvMessage) {
        super(bindingComponent, root, localFieldCount);
        this.flMainTripOptions = flMainTripOptions;
        this.tvCall = tvCall;
        this.tvCancel = tvCancel;
        this.tvChat = tvChat;
        this.tvMessage = tvMessage;
    }
}
