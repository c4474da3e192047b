/*
 * Holds the views of a list screen: an action button, an included toolbar binding and a
 * RecyclerView. The protected constructor stores each one, and it registers the toolbar binding as
 * a contained child of this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;

import com.telteren.core.widget.CustomButton;

public abstract class AbstractListBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnAction;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView recycler;

  protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnAction, ToolbarBinding layoutToolbar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.layoutToolbar = layoutToolbar;
    // Links the toolbar's binding to this one as its container.
    setContainedBinding(this.layoutToolbar);
    this.recycler = recycler;
  }
}
