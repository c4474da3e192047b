/*
 * Abstract base holding public references to a contacts layout: an add button, an included toolbar
 * binding, an empty-state layout and a RecyclerView. The constructor stores them and links the
 * toolbar to this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;

public abstract class ContactsBaseBinding extends ViewDataBinding {
    public final CustomButton addContactsButton;
    public final ToolbarBinding toolbarLayout;
    public final LinearLayout emptyView;
    public final RecyclerView contactsRecyclerView;

    protected ContactsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton addContactsButton
            , ToolbarBinding toolbarLayout
            , LinearLayout emptyView
            , RecyclerView contactsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.addContactsButton = addContactsButton;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar as a child so its rebind requests reach this binding. It reads the
        // field, so it must come after the assignment.
        setContainedBinding(this.toolbarLayout);
        this.emptyView = emptyView;
        this.contactsRecyclerView = contactsRecyclerView;
    }
}
