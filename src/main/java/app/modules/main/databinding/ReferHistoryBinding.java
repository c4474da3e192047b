/*
 * Holds the referral history screen views: a list and an included toolbar. The toolbar binding is
 * registered as contained once its field is set.
 */
package app.modules.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;

public abstract class ReferHistoryBinding extends ViewDataBinding {
    public final ToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;

    protected ReferHistoryBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding layoutToolbar
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Makes the toolbar binding rebind together with this one.
        setContainedBinding(this.layoutToolbar);
        this.recyclerView = recyclerView;
    }
}
