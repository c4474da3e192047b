/*
 * Holds the rewards screen views: title, total rewards and remaining points texts, the llPoints
 * block, a list with an empty-state text, and the root layout. Every field is final and set once
 * by the constructor, in the same order as its parameter.
 */
package app.modules.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomTextView;

public abstract class RewardsBinding extends ViewDataBinding {
    public final LinearLayout llPoints;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    /**
     * A Toolbar widget, not an included binding, so setContainedBinding is never called in this
     * class.
     */
    public final Toolbar toolbar;
    public final CustomTextView tvNoData;
    public final CustomTextView tvRemainingPoints;
    public final CustomTextView tvTitle;
    public final CustomTextView tvTotalRewards;

    protected RewardsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout llPoints
            , RecyclerView recyclerView
            , LinearLayout rootLayout
            , Toolbar toolbar
            , CustomTextView tvNoData
            , CustomTextView tvRemainingPoints
            , CustomTextView tvTitle
            , CustomTextView tvTotalRewards) {
        super(bindingComponent, root, localFieldCount);
        this.llPoints = llPoints;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
        this.tvRemainingPoints = tvRemainingPoints;
        this.tvTitle = tvTitle;
        this.tvTotalRewards = tvTotalRewards;
    }
}
