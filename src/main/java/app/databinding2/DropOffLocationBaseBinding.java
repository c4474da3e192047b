/*
 * Abstract base holding the public, non-null views of a location card: the CardView root, an image
 * view and a custom text view. A subclass maps these from the inflated layout and passes them,
 * with component, root and local field count, to the protected constructor, which forwards the
 * first three to ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class DropOffLocationBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final AppCompatImageView directionsIcon;
    @NonNull
    public final CustomTextView dropOffLocation;

    protected DropOffLocationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardRoot, AppCompatImageView directionsIcon, CustomTextView dropOffLocation) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardRoot = cardRoot;
      this.directionsIcon = directionsIcon;
      this.dropOffLocation = dropOffLocation;
    }
  }
