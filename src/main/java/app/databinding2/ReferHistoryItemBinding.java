/*
 * Declares the view handles for a referral history row: one ImageView and three CustomTextViews,
 * kept as final fields that a concrete subclass supplies through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class ReferHistoryItemBinding extends ViewDataBinding {
    public final ImageView ivUserImage;

    public final CustomTextView tvPhoneNo;

    public final CustomTextView tvReferDate;

    public final CustomTextView tvUserName;

    protected ReferHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivUserImage
        , CustomTextView tvPhoneNo
        , CustomTextView tvReferDate
        , CustomTextView tvUserName
    ) {
        // The base ViewDataBinding receives the binding component, root view and count of tracked
        // observable fields before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserImage = ivUserImage;
        this.tvPhoneNo = tvPhoneNo;
        this.tvReferDate = tvReferDate;
        this.tvUserName = tvUserName;
    }

}
