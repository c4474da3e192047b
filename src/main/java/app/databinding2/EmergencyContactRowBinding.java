/*
 * Keeps an emergency contact row's delete and edit icons, its SwipeLayout and two text views as
 * public final fields. The class is abstract, so a subclass supplies the views already found.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.daimajia.swipe.SwipeLayout;
import com.telteren.core.widget.CustomTextView;

public abstract class EmergencyContactRowBinding extends ViewDataBinding {
    public final ImageView ivDelete;

    public final ImageView ivEdit;

    public final SwipeLayout swipeLayout;

    public final CustomTextView tvContactNo;

    public final CustomTextView tvName;

    /**
     * Stores each view unchanged and passes _localFieldCount to ViewDataBinding to size its
     * observed-field tracking; a subclass's arguments must follow this parameter order.
     */
    protected EmergencyContactRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDelete
        , ImageView ivEdit
        , SwipeLayout swipeLayout
        , CustomTextView tvContactNo
        , CustomTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.swipeLayout = swipeLayout;
        this.tvContactNo = tvContactNo;
        this.tvName = tvName;
    }

}
