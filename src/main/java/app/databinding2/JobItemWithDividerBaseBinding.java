/*
 * Abstract base exposing the views of a list item with a divider: a LinearLayout, four custom text
 * views and a plain View named bottomLine, all public and non-null. The protected constructor
 * forwards component, root and local field count to ViewDataBinding and stores the six views; no
 * contained bindings are registered.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class JobItemWithDividerBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final CustomTextView jobNo;
    @NonNull
    public final CustomTextView pickupAddress;
    @NonNull
    public final CustomTextView streetName;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final View bottomLine;

    protected JobItemWithDividerBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llMain, CustomTextView jobNo,
        CustomTextView pickupAddress, CustomTextView streetName, CustomTextView title,
        View bottomLine) {
      super(_bindingComponent, _root, _localFieldCount);
      this.llMain = llMain;
      this.jobNo = jobNo;
      this.pickupAddress = pickupAddress;
      this.streetName = streetName;
      this.title = title;
      this.bottomLine = bottomLine;
    }
  }
