/*
 * Base type for the trip status binding. It keeps a root layout, a status label and value, three
 * further text views, a divider and an icon, each passed in by a subclass after it maps the
 * inflated layout. The fields are final and set once, in parameter order, and no nested binding is
 * contained.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class AbstractTripStatusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CustomTextView statusLabel;
    @NonNull
    public final CustomTextView statusText;
    @NonNull
    public final CustomTextView primaryText;
    @NonNull
    public final CustomTextView secondaryText;
    @NonNull
    public final CustomTextView tertiaryText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    /**
     * primaryText, secondaryText and tertiaryText share one type, so swapping them at a call site
     * compiles and silently binds the wrong fields.
     */
    protected AbstractTripStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , CustomTextView statusLabel
        , CustomTextView statusText
        , CustomTextView primaryText
        , CustomTextView secondaryText
        , CustomTextView tertiaryText
        , View divider
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusLabel = statusLabel;
        this.statusText = statusText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.divider = divider;
        this.iconView = iconView;
    }
}
