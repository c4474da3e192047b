/*
 * Holds typed references to the views of an order delivery screen: the toolbar and titles, the
 * instructions card, the cash collection rows and button, the drop-off address and landmark rows,
 * direction and step images, a call frame and the reached-drop-off control. It has no included
 * layouts, so the constructor only stores each view and never calls setContainedBinding.
 * OrderDeliveryBinding is the subclass that maps the views and calls the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class AbstractOrderDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnCollectCash;

  @NonNull
  public final CustomTextView btnReachedDropOff;

  @NonNull
  public final CardView cvInstructions;

  @NonNull
  public final AppCompatImageView ivDeliveryDirections;

  @NonNull
  public final AppCompatImageView ivStepOne;

  @NonNull
  public final AppCompatImageView ivUpArrowPickUpItems;

  /**
   * OrderDeliveryBinding fills this from the view whose id is llCall and passes it in as a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final LinearLayout llCollectCash;

  @NonNull
  public final LinearLayout llLandmark;

  /**
   * The layout root. OrderDeliveryBinding passes bindings[0] here and clears its tag after
   * construction.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llMoreCollectCash;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvDeliveryAddress;

  @NonNull
  public final CustomTextView tvDeliveryInstructions;

  @NonNull
  public final CustomTextView tvDeliveryStreetName;

  @NonNull
  public final CustomTextView tvId;

  @NonNull
  public final CustomTextView tvLandmark;

  @NonNull
  public final CustomTextView tvPayment;

  @NonNull
  public final CustomTextView tvPaymentStatus;

  @NonNull
  public final CustomTextView tvStepOne;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The parameter order is the contract with OrderDeliveryBinding, which passes one cast entry of
   * its mapped array for each parameter. If two parameters of the same type, such as two
   * CustomTextViews, are swapped, the code still compiles but binds the wrong views.
   */
  protected AbstractOrderDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnCollectCash, CustomTextView btnReachedDropOff,
      CardView cvInstructions, AppCompatImageView ivDeliveryDirections,
      AppCompatImageView ivStepOne, AppCompatImageView ivUpArrowPickUpItems, FrameLayout flCall,
      LinearLayout llCollectCash, LinearLayout llLandmark, LinearLayout rootLayout,
      LinearLayout llMoreCollectCash, LinearLayout llOrderDetails, Toolbar toolbar,
      CustomTextView tvAmount, CustomTextView tvDeliveryAddress,
      CustomTextView tvDeliveryInstructions, CustomTextView tvDeliveryStreetName,
      CustomTextView tvId, CustomTextView tvLandmark, CustomTextView tvPayment,
      CustomTextView tvPaymentStatus, CustomTextView tvStepOne, CustomTextView tvTitle) {
    // OrderDeliveryBinding passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollectCash = btnCollectCash;
    this.btnReachedDropOff = btnReachedDropOff;
    this.cvInstructions = cvInstructions;
    this.ivDeliveryDirections = ivDeliveryDirections;
    this.ivStepOne = ivStepOne;
    this.ivUpArrowPickUpItems = ivUpArrowPickUpItems;
    this.flCall = flCall;
    this.llCollectCash = llCollectCash;
    this.llLandmark = llLandmark;
    this.rootLayout = rootLayout;
    this.llMoreCollectCash = llMoreCollectCash;
    this.llOrderDetails = llOrderDetails;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryInstructions = tvDeliveryInstructions;
    this.tvDeliveryStreetName = tvDeliveryStreetName;
    this.tvId = tvId;
    this.tvLandmark = tvLandmark;
    this.tvPayment = tvPayment;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvStepOne = tvStepOne;
    this.tvTitle = tvTitle;
  }
}
