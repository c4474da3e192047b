/*
 * Holds the subscription renewal screen views: the root layout, a list, a register button and an
 * included toolbar. All are final and set once in the constructor. The toolbar's own binding is
 * registered as contained in this one right after it is assigned.
 */
package app.modules.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;

public abstract class RenewSubscriptionBinding extends ViewDataBinding {
    public final CustomButton btnRegister;
    public final ToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    protected RenewSubscriptionBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnRegister
            , ToolbarBinding layoutToolbar
            , RecyclerView recyclerView
            , LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
