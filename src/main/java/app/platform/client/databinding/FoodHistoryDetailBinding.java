/*
 * Holds the views of a food order detail screen. These cover the vendor image, name and address,
 * the order number and status, and the delivery name and address. They also cover the price lines
 * for items, item total, delivery charge, discount, tax, other charges and total, plus the
 * paid-via text, a help text, two LinearLayouts and a Toolbar. Every view is passed once to the
 * constructor and kept in a final field.
 */
package app.platform.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class FoodHistoryDetailBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final AppCompatImageView ivVendorImage;
    public final LinearLayout rootLayout;
    /**
     * A Toolbar view rather than an included binding, so this class registers no contained
     * binding.
     */
    public final Toolbar toolbar;
    public final CustomTextView tvDeliveryAddress;
    public final CustomTextView tvDeliveryCharge;
    public final CustomTextView tvDeliveryName;
    public final CustomTextView tvDiscount;
    public final CustomTextView tvHelp;
    public final CustomTextView tvItemTotal;
    public final CustomTextView tvItemsAmount;
    public final CustomTextView tvOrderNumber;
    public final CustomTextView tvOtherCharges;
    public final CustomTextView tvPaidVia;
    public final CustomTextView tvStatus;
    public final CustomTextView tvTax;
    public final CustomTextView tvTotalAmount;
    public final CustomTextView tvVendorAddress;
    public final CustomTextView tvVendorName;

    /**
     * Arguments follow the alphabetical order of the fields. A view added here needs its matching
     * slot in the parameter list and in the assignments below.
     */
    protected FoodHistoryDetailBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , AppCompatImageView ivVendorImage
            , LinearLayout rootLayout
            , Toolbar toolbar
            , CustomTextView tvDeliveryAddress
            , CustomTextView tvDeliveryCharge
            , CustomTextView tvDeliveryName
            , CustomTextView tvDiscount
            , CustomTextView tvHelp
            , CustomTextView tvItemTotal
            , CustomTextView tvItemsAmount
            , CustomTextView tvOrderNumber
            , CustomTextView tvOtherCharges
            , CustomTextView tvPaidVia
            , CustomTextView tvStatus
            , CustomTextView tvTax
            , CustomTextView tvTotalAmount
            , CustomTextView tvVendorAddress
            , CustomTextView tvVendorName) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.ivVendorImage = ivVendorImage;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryCharge = tvDeliveryCharge;
        this.tvDeliveryName = tvDeliveryName;
        this.tvDiscount = tvDiscount;
        this.tvHelp = tvHelp;
        this.tvItemTotal = tvItemTotal;
        this.tvItemsAmount = tvItemsAmount;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOtherCharges = tvOtherCharges;
        this.tvPaidVia = tvPaidVia;
        this.tvStatus = tvStatus;
        this.tvTax = tvTax;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVendorAddress = tvVendorAddress;
        this.tvVendorName = tvVendorName;
    }
}
