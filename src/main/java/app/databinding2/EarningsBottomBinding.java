package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

/**
 * Binding for the earnings bottom layout. It has no includes of its own, and
 * EarningsDetailBaseBinding holds it as a child.
 */
public abstract class EarningsBottomBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CustomTextView textView;
    @NonNull
    public final CustomTextView textOne;
    @NonNull
    public final CustomTextView textTwo;
    @NonNull
    public final CustomTextView textThree;
    @NonNull
    public final CustomTextView textFour;
    @NonNull
    public final CustomTextView textFive;

    protected EarningsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, LinearLayout linearLayout, CustomTextView textView, CustomTextView textOne,
        CustomTextView textTwo, CustomTextView textThree, CustomTextView textFour,
        CustomTextView textFive) {
      super(_bindingComponent, _root, _localFieldCount);
      // Fields are assigned in parameter order, so subclasses must pass their views in this same
      // order.
      this.frameLayout = frameLayout;
      this.linearLayout = linearLayout;
      this.textView = textView;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
    }
  }
