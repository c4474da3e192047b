/*
 * Exposes the one text view of a small layout placed below a toolbar. It is included by other
 * bindings such as the add-money screens.
 */
package app.binding.layout2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class LayoutTextViewBelowToolbarBinding extends ViewDataBinding {
    public final CustomTextView textView;

    protected LayoutTextViewBelowToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
