/*
 * Holds the reward points screen views: a title, the redeemed and remaining point texts, a redeem
 * text, and a list with an empty-state text in its place. Every field is final and set once by the
 * constructor, in the same order as its parameter.
 */
package app.modules.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomTextView;

public abstract class RewardPointsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    /**
     * A plain Toolbar view rather than an included binding, so this class registers no contained
     * binding.
     */
    public final Toolbar toolbar;
    public final CustomTextView tvNoData;
    public final CustomTextView tvRedeem;
    public final CustomTextView tvRedeemedPoints;
    public final CustomTextView tvRemainingPoints;
    public final CustomTextView tvTitle;

    protected RewardPointsBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , LinearLayout rootLayout
            , Toolbar toolbar
            , CustomTextView tvNoData
            , CustomTextView tvRedeem
            , CustomTextView tvRedeemedPoints
            , CustomTextView tvRemainingPoints
            , CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
        this.tvRedeem = tvRedeem;
        this.tvRedeemedPoints = tvRedeemedPoints;
        this.tvRemainingPoints = tvRemainingPoints;
        this.tvTitle = tvTitle;
    }
}
