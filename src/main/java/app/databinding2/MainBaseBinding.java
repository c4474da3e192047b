/*
 * Abstract base for a map screen binding that exposes two included bindings and seven views as
 * public, non-null fields. Its protected constructor forwards component, root and local field
 * count to ViewDataBinding and stores every argument. It registers mapLayout and layoutBottomSheet
 * with setContainedBinding immediately after storing each, so both are linked to this binding as
 * children.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telteren.core.widget.CustomTextView;

public abstract class MainBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout collectCashLayout;
    @NonNull
    public final MapLayoutBinding2 mapLayout;
    @NonNull
    public final FloatingActionButton currentLocFab;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextView amount;
    @NonNull
    public final CustomTextView idText;
    @NonNull
    public final CustomTextView titleText;
    /**
     * A plain View field; MapBottomSheetBinding fills it from viewTopLayer in slot 8.
     */
    @NonNull
    public final View topLayer;
    @NonNull
    public final BottomSheetFoodDeliverBinding layoutBottomSheet;

    protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout collectCashLayout, MapLayoutBinding2 mapLayout,
        FloatingActionButton currentLocFab, Toolbar toolbar, CustomTextView amount,
        CustomTextView idText, CustomTextView titleText, View topLayer,
        BottomSheetFoodDeliverBinding layoutBottomSheet) {
      super(_bindingComponent, _root, _localFieldCount);
      this.collectCashLayout = collectCashLayout;
      this.mapLayout = mapLayout;
      setContainedBinding(this.mapLayout);
      this.currentLocFab = currentLocFab;
      this.toolbar = toolbar;
      this.amount = amount;
      this.idText = idText;
      this.titleText = titleText;
      this.topLayer = topLayer;
      this.layoutBottomSheet = layoutBottomSheet;
      setContainedBinding(this.layoutBottomSheet);
    }
  }
