/*
 * Chooses which binding class to build for an inflated layout. getDataBinder turns the framework
 * layout id into a local index from 1 to 10, checks that the view's tag matches the expected
 * layout tag, and builds the matching binding implementation. Ids this module does not know yield
 * null, so the framework can try the mappers returned by collectDependencies. A known id with a
 * missing or unexpected tag throws an exception instead of returning null. The array variant
 * handles no layouts here and returns null after the same tag check.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.layout2.ActivityAddCardBindingImpl;
import app.binding.layout2.ActivityAddMoneyBindingImpl;
import app.binding.layout2.ActivityAddMoneyFromCashWalletBindingImpl;
import app.binding.layout2.ActivityPaymentWebviewBindingImpl;
import app.binding.layout2.DialogSuccessAddMoneyBindingImpl;
import app.binding.layout2.DialogSuccessWalletBindingImpl;
import app.binding.layout2.LayoutTextViewBelowToolbarBindingImpl;
import app.binding.layout2.LayoutToolbarBindingImpl;
import app.binding.layout2.RowCardsBindingImpl;
import app.binding.layout2.RowItemPaymentMethodsBindingImpl;
import app.databinding.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    // Maps layout resource ids to the local indexes handled in getDataBinder
    private static final android.util.SparseIntArray layoutIds;

    static {
        // Ten entries, one for each binding implementation this mapper can build. Local indexes
        // start at 1.
        layoutIds = new android.util.SparseIntArray(10);
        layoutIds.put(LayoutIds.activity_add_card, 1);
        layoutIds.put(LayoutIds.activity_add_money, 2);
        layoutIds.put(LayoutIds.activity_add_money_from_cash_wallet, 3);
        layoutIds.put(LayoutIds.activity_payment_webview, 4);
        layoutIds.put(LayoutIds.dialog_success_add_money, 5);
        layoutIds.put(LayoutIds.dialog_success_wallet, 6);
        layoutIds.put(LayoutIds.layout_text_view_below_toolbar, 7);
        layoutIds.put(LayoutIds.layout_toolbar, 8);
        layoutIds.put(LayoutIds.row_cards, 9);
        layoutIds.put(LayoutIds.row_item_payment_methods, 10);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. Only positive results are layouts this
        // module owns, and anything else falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout this module owns must carry a tag. A null tag fails here before any case is
            // tried.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal the layout path with a _0 suffix exactly. equals also
                    // rejects non-String tags, which go to the exception below.
                    if ("layout/activity_add_card_0".equals(tag)) {
                        return new ActivityAddCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_add_money_0".equals(tag)) {
                        return new ActivityAddMoneyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_add_money_from_cash_wallet_0".equals(tag)) {
                        return new ActivityAddMoneyFromCashWalletBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_money_from_cash_wallet is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_payment_webview_0".equals(tag)) {
                        return new ActivityPaymentWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_webview is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/dialog_success_add_money_0".equals(tag)) {
                        return new DialogSuccessAddMoneyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_success_add_money is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/dialog_success_wallet_0".equals(tag)) {
                        return new DialogSuccessWalletBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_success_wallet is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/layout_text_view_below_toolbar_0".equals(tag)) {
                        return new LayoutTextViewBelowToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_view_below_toolbar is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/row_cards_0".equals(tag)) {
                        return new RowCardsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_cards is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/row_item_payment_methods_0".equals(tag)) {
                        return new RowItemPaymentMethodsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_payment_methods is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from the table, since every owned id either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No multi-root layouts in this module
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Adds the library's base adapters mapper, so its layouts can be found when this mapper
        // returns null.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Adds the mapper of another app module. Any layout this one does not own can be resolved
        // there.
        result.add(new com.app.driver.AppDataBinderMapper());
        return result;
    }
}
