package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

/**
 * Holds a label text and a value text. The earnings screen uses this layout as its
 * received-payment include.
 */
public abstract class AbstractTwoTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView labelText;

  @NonNull
  public final CustomTextView valueText;

  protected AbstractTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView labelText, CustomTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
