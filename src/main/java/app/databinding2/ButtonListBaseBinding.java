/*
 * Holds a frame container, a RecyclerView and a button as public fields, set once by the protected
 * constructor for a subclass that looks them up.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;

public abstract class ButtonListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomButton button;
    protected ButtonListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , RecyclerView recyclerView
        , CustomButton button
    ) {
        // None of the three views is an included layout, so nothing is registered as a contained
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.button = button;
    }

}
