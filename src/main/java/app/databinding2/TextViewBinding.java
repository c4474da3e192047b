/*
 * Wraps a single CustomTextView that the constructor stores once. In TextViewBindingImpl, this
 * view is the layout's root.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TextViewBinding extends ViewDataBinding {

    public final CustomTextView textView;

    protected TextViewBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
