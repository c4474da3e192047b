/*
 * Holds two text views, one for card earnings and one for cash earnings. EarningsBinding2 supplies
 * this binding for the included layout_earnings_received_payment section, and the constructor just
 * stores the two views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class AbstractTwoTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvCardEarnings;

  @NonNull
  public final CustomTextView tvCashEarnings;

  protected AbstractTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvCardEarnings, CustomTextView tvCashEarnings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardEarnings = tvCardEarnings;
    this.tvCashEarnings = tvCashEarnings;
  }
}
