/*
 * Holds the views of a review form: a submit button, an edit text inside a TextInputLayout, a
 * rating bar, a name label, and two included layout bindings, one for the toolbar and one for a
 * text view below it. ReviewBinding maps these views and passes them to the protected constructor.
 * The constructor stores them and registers both included bindings as contained children.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class AbstractReviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomEditText etReview;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LayoutTextViewBelowToolbarBinding layoutTextViewBelowToolbar;

  @NonNull
  public final AppCompatRatingBar ratings;

  @NonNull
  public final TextInputLayout tilReview;

  @NonNull
  public final CustomTextView tvName;

  protected AbstractReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnSubmit, CustomEditText etReview, ToolbarBinding layoutToolbar,
      LayoutTextViewBelowToolbarBinding layoutTextViewBelowToolbar, AppCompatRatingBar ratings,
      TextInputLayout tilReview, CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etReview = etReview;
    this.layoutToolbar = layoutToolbar;
    setContainedBinding(this.layoutToolbar);
    this.layoutTextViewBelowToolbar = layoutTextViewBelowToolbar;
    // Each included binding needs its own setContainedBinding call. ReviewBinding's invalidateAll
    // and executeBindings then act on both of them.
    setContainedBinding(this.layoutTextViewBelowToolbar);
    this.ratings = ratings;
    this.tilReview = tilReview;
    this.tvName = tvName;
  }
}
