/*
 * Holds the views of a ratings screen: a circular progress view, a container frame, an included
 * toolbar binding, a rating bar, a RecyclerView and five text views. The protected constructor
 * stores each one in its final field. It also registers the toolbar binding as a contained child,
 * so ViewDataBinding treats it as part of this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout2.ToolbarBinding;

import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public abstract class AbstractRatingBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatRatingBar ratings;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomTextView tvAverage;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvEmpty;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTotal;

  /**
   * Five CustomTextView parameters sit in a row at the end. A subclass that swaps two of them
   * still compiles but binds the wrong views.
   */
  protected AbstractRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView progressView, FrameLayout container, ToolbarBinding layoutToolbar,
      AppCompatRatingBar ratings, RecyclerView recycler, CustomTextView tvAverage,
      CustomTextView tvCount, CustomTextView tvEmpty, CustomTextView tvMessage,
      CustomTextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.container = container;
    this.layoutToolbar = layoutToolbar;
    setContainedBinding(this.layoutToolbar);
    this.ratings = ratings;
    this.recycler = recycler;
    this.tvAverage = tvAverage;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvMessage = tvMessage;
    this.tvTotal = tvTotal;
  }
}
