/*
 * Holds the refer-a-friend screen views: the referral code text, a share button, and an included
 * toolbar whose binding is nested in this one.
 */
package app.modules.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ReferFriendBinding extends ViewDataBinding {
    public final CustomButton btnShare;
    public final ToolbarBinding layoutToolbar;
    public final CustomTextView tvReferralCode;

    protected ReferFriendBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnShare
            , ToolbarBinding layoutToolbar
            , CustomTextView tvReferralCode) {
        super(bindingComponent, root, localFieldCount);
        this.btnShare = btnShare;
        this.layoutToolbar = layoutToolbar;
        // This comes only after layoutToolbar is assigned, since the call reads the field.
        setContainedBinding(this.layoutToolbar);
        this.tvReferralCode = tvReferralCode;
    }
}
