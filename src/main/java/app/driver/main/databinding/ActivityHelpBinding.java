/*
 * Holds the help form's views: title and description inputs, a submit button and the included
 * toolbar's nested binding. All of them are fixed at construction. The toolbar binding is
 * registered as contained right after it is stored, which links it to this binding as its parent.
 */
package app.driver.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

public abstract class ActivityHelpBinding extends ViewDataBinding {
    public final CustomEditText descriptionInput;
    public final CustomButton submitButton;
    public final CustomEditText titleInput;
    public final ToolbarBinding toolbarLayout;

    protected ActivityHelpBinding(Object bindingComponent, View root, int localFieldCount
            , CustomEditText descriptionInput
            , CustomButton submitButton
            , CustomEditText titleInput
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionInput = descriptionInput;
        this.submitButton = submitButton;
        this.titleInput = titleInput;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }
}
