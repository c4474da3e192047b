/*
 * Holds six text views as public fields, stored once by the protected constructor for a subclass
 * that looks them up in a layout. No included binding is registered, so nothing is forwarded to
 * children.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class SixTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvFirst;
    @NonNull
    public final CustomTextView tvSecond;
    @NonNull
    public final CustomTextView tvThird;
    @NonNull
    public final CustomTextView tvFourth;
    @NonNull
    public final CustomTextView tvFifth;
    @NonNull
    public final CustomTextView tvSixth;
    protected SixTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvFirst
        , CustomTextView tvSecond
        , CustomTextView tvThird
        , CustomTextView tvFourth
        , CustomTextView tvFifth
        , CustomTextView tvSixth
    ) {
        // The six views are positional and share one type, so a subclass that swaps two arguments
        // still compiles but binds the wrong view to each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
    }

}
