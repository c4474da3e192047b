/*
 * Adds one inflated order-item row to container for each entry in items, showing the product name
 * and the quantity.
 */
package app.order;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.R;
import app.databinding2.RawFoodItemOrderBinding;

import com.telteren.bookingnormal.ui.models.OrderDetailsModel;

import java.util.List;
import java.util.Locale;

public class OrderItemsRenderer {
    private Activity activity;
    private ViewGroup container;
    private List<OrderDetailsModel.OrderItem> items;

    public OrderItemsRenderer(Activity activity, ViewGroup container, List<OrderDetailsModel.OrderItem> items) {
        this.activity = activity;
        this.container = container;
        this.items = items;
    }

    /**
     * Inflating with attachToParent true adds each row to container at once, so each call appends
     * a full set of rows.
     */
    public void addItemViews() {
        for (OrderDetailsModel.OrderItem item : items) {
            RawFoodItemOrderBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                    R.layout.raw_food_item_order_details, container, true);

            // When product details are missing, the name text stays as inflated.
            if (item.getProductDetails() != null) {
                binding.tvItemName.setText(item.getProductDetails().getName());
            }
            // A quantity of 3 renders as "3x".
            binding.tvQuantity.setText(String.format(Locale.ENGLISH, "%sx", item.getQuantity()));

        }
    }
}
