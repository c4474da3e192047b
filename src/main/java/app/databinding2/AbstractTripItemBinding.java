/*
 * Holds the views of one trip row: an inner LinearLayout and nine text views for the type, pick-up
 * and drop-off locations, times, amount, name, trip id and a cancelled label. It has no included
 * layouts, so the protected constructor only stores each view. TripItemBinding2 fills it from its
 * mapped view array and keeps the CardView root itself, since no field here holds the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class AbstractTripItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvCancelled;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvDropOffLocation;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPickUpLocation;

  @NonNull
  public final CustomTextView tvTimeDropOffLocation;

  @NonNull
  public final CustomTextView tvTripId;

  @NonNull
  public final CustomTextView tvTripType;

  /**
   * Nine CustomTextView parameters follow linMain in a fixed order that TripItemBinding2 must
   * match.
   */
  protected AbstractTripItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linMain, CustomTextView tvAmount, CustomTextView tvCancelled,
      CustomTextView tvDateTime, CustomTextView tvDropOffLocation, CustomTextView tvName,
      CustomTextView tvPickUpLocation, CustomTextView tvTimeDropOffLocation,
      CustomTextView tvTripId, CustomTextView tvTripType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linMain = linMain;
    this.tvAmount = tvAmount;
    this.tvCancelled = tvCancelled;
    this.tvDateTime = tvDateTime;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvName = tvName;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvTimeDropOffLocation = tvTimeDropOffLocation;
    this.tvTripId = tvTripId;
    this.tvTripType = tvTripType;
  }
}
