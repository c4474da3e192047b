/*
 * Holds typed references to the views of an earnings screen: a bar chart, week navigation icons
 * and spinner, three column layouts, the total labels, and three nested bindings for included
 * layouts. A concrete subclass such as EarningsBinding2 finds these views, casts them and passes
 * them to the protected constructor, which stores each one in a final field. The three nested
 * bindings are registered with setContainedBinding so that ViewDataBinding treats them as children
 * of this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.telteren.core.widget.CustomTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class AbstractEarningsBinding2 extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final EarningsBottomBinding layoutEarningsBottom;

  @NonNull
  public final AbstractFoodEarningsBottomBinding layoutFoodEarningsBottom;

  @NonNull
  public final AbstractTwoTextBinding layoutEarningsReceivedPayment;

  @NonNull
  public final MaterialIconView ivWeekNext;

  @NonNull
  public final MaterialIconView ivWeekPrev;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linMiddle;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final AppCompatSpinner spinnerWeeks;

  @NonNull
  public final CustomTextView tvCashCollectedLabel;

  @NonNull
  public final CustomTextView tvOnlineTime;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalCashCollected;

  @NonNull
  public final CustomTextView tvTotalFare;

  @NonNull
  public final CustomTextView tvTotalTrips;

  @NonNull
  public final CustomTextView tvWeek;

  /**
   * Arguments after _localFieldCount must arrive in exactly this order. EarningsBinding2 supplies
   * them by casting entries of its mapped view array, so a type mismatch fails as a
   * ClassCastException at that cast. Two views of the same type in swapped places would still
   * compile.
   */
  protected AbstractEarningsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, EarningsBottomBinding layoutEarningsBottom,
      AbstractFoodEarningsBottomBinding layoutFoodEarningsBottom,
      AbstractTwoTextBinding layoutEarningsReceivedPayment, MaterialIconView ivWeekNext,
      MaterialIconView ivWeekPrev, LinearLayout linLeft, LinearLayout linMiddle,
      LinearLayout linRight, AppCompatSpinner spinnerWeeks, CustomTextView tvCashCollectedLabel,
      CustomTextView tvOnlineTime, CustomTextView tvTotal, CustomTextView tvTotalCashCollected,
      CustomTextView tvTotalFare, CustomTextView tvTotalTrips, CustomTextView tvWeek) {
    // EarningsBinding2 passes 3 here, the same as its number of included bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.layoutEarningsBottom = layoutEarningsBottom;
    // Each nested binding is linked to this parent right after it is assigned, before the subclass
    // constructor calls invalidateAll.
    setContainedBinding(this.layoutEarningsBottom);
    this.layoutFoodEarningsBottom = layoutFoodEarningsBottom;
    setContainedBinding(this.layoutFoodEarningsBottom);
    this.layoutEarningsReceivedPayment = layoutEarningsReceivedPayment;
    setContainedBinding(this.layoutEarningsReceivedPayment);
    this.ivWeekNext = ivWeekNext;
    this.ivWeekPrev = ivWeekPrev;
    this.linLeft = linLeft;
    this.linMiddle = linMiddle;
    this.linRight = linRight;
    this.spinnerWeeks = spinnerWeeks;
    this.tvCashCollectedLabel = tvCashCollectedLabel;
    this.tvOnlineTime = tvOnlineTime;
    this.tvTotal = tvTotal;
    this.tvTotalCashCollected = tvTotalCashCollected;
    this.tvTotalFare = tvTotalFare;
    this.tvTotalTrips = tvTotalTrips;
    this.tvWeek = tvWeek;
  }
}
