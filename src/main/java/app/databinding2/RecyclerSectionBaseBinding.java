/*
 * Abstract base holding a RecyclerView, an included toolbar binding and a custom text view as
 * public, non-null fields. Its protected constructor forwards component, root and local field
 * count to ViewDataBinding, stores the three arguments, and registers the toolbar binding as a
 * contained child immediately after storing it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class RecyclerSectionBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final CustomTextView sectionTitle;

    protected RecyclerSectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler, ToolbarBinding toolbarLayout, CustomTextView sectionTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recycler = recycler;
      this.toolbarLayout = toolbarLayout;
      setContainedBinding(this.toolbarLayout);
      this.sectionTitle = sectionTitle;
    }
  }
