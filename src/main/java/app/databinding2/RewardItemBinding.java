/*
 * Holds two final CustomTextView handles for a reward row; a concrete subclass finds the views and
 * passes them, with the root and field count, through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class RewardItemBinding extends ViewDataBinding {
    public final CustomTextView tvRewardValue;

    public final CustomTextView tvWonText;

    protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvRewardValue
        , CustomTextView tvWonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRewardValue = tvRewardValue;
        this.tvWonText = tvWonText;
    }

}
