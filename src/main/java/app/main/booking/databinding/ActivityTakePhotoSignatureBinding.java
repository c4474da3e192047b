/*
 * Holds the views of the photo-and-signature screen: a done button, a photo preview, two text
 * actions and an included toolbar whose binding is nested in this one. Every field is set once in
 * the constructor and stays final.
 */
package app.main.booking.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityTakePhotoSignatureBinding extends ViewDataBinding {
    public final CustomButton btnDone;
    public final ToolbarBinding includeToolbar;
    public final AppCompatImageView ivPhoto;
    public final CustomTextView tvESign;
    public final CustomTextView tvTakePhoto;

    protected ActivityTakePhotoSignatureBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnDone
            , ToolbarBinding includeToolbar
            , AppCompatImageView ivPhoto
            , CustomTextView tvESign
            , CustomTextView tvTakePhoto) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.includeToolbar = includeToolbar;
        // Links the toolbar binding to this one so both are rebound together. It sits after the
        // assignment because it reads the field.
        setContainedBinding(this.includeToolbar);
        this.ivPhoto = ivPhoto;
        this.tvESign = tvESign;
        this.tvTakePhoto = tvTakePhoto;
    }
}
