/*
 * An abstract binding for the language screen that stores the continue button, the language list
 * and the included toolbar. The toolbar's binding is registered as contained so its rebind
 * requests go through this one.
 */
package app.common.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;

public abstract class ActivityChangeLanguageBinding extends ViewDataBinding {
    public final CustomButton btnContinue;
    public final ToolbarBinding layoutToolbar;
    public final RecyclerView rvLanguages;

    protected ActivityChangeLanguageBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnContinue
            , ToolbarBinding layoutToolbar
            , RecyclerView rvLanguages) {
        // localFieldCount is passed straight to ViewDataBinding for its observable-field tracking.
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
        this.rvLanguages = rvLanguages;
    }
}
