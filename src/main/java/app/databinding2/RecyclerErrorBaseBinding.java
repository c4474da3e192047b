/*
 * Abstract base holding an included toolbar binding, a RecyclerView and a custom text view as
 * public, non-null fields. The protected constructor passes component, root and local field count
 * to ViewDataBinding, stores the three arguments, and registers the toolbar binding with
 * setContainedBinding so it is linked to this binding as a child.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class RecyclerErrorBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final CustomTextView errorText;

    protected RecyclerErrorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding toolbarLayout, RecyclerView recycler, CustomTextView errorText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbarLayout = toolbarLayout;
      setContainedBinding(this.toolbarLayout);
      this.recycler = recycler;
      this.errorText = errorText;
    }
  }
