/*
 * Holds the views of the profile editing screen. These are inputs for first and last name, email,
 * address, phone and dial code, images for the profile picture and flag, a camera frame, the save
 * button and an included toolbar. The subclass that inflates the layout passes every view to the
 * constructor once. The toolbar keeps its own binding, nested inside this one.
 */
package app.modules.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

public abstract class EditProfileBinding extends ViewDataBinding {
    public final CustomEditText addressInput;
    public final TextInputLayout addressLayout;
    public final FrameLayout cameraIcon;
    /**
     * Dial code and phone have no TextInputLayout field of their own, unlike name, email and
     * address.
     */
    public final CustomEditText dialCodeInput;
    public final CustomEditText emailInput;
    public final TextInputLayout emailLayout;
    public final CustomEditText firstNameInput;
    public final TextInputLayout firstNameLayout;
    public final AppCompatImageView flagImage;
    public final CustomEditText lastNameInput;
    public final TextInputLayout lastNameLayout;
    public final CustomEditText phoneInput;
    public final AppCompatImageView profileImage;
    public final LinearLayout rootLayout;
    public final CustomButton saveButton;
    public final ToolbarBinding toolbarLayout;

    /**
     * Arguments are in alphabetical order of their names, like the fields. A new view needs the
     * matching slot in the parameter list and the assignments.
     */
    protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount
            , CustomEditText addressInput
            , TextInputLayout addressLayout
            , FrameLayout cameraIcon
            , CustomEditText dialCodeInput
            , CustomEditText emailInput
            , TextInputLayout emailLayout
            , CustomEditText firstNameInput
            , TextInputLayout firstNameLayout
            , AppCompatImageView flagImage
            , CustomEditText lastNameInput
            , TextInputLayout lastNameLayout
            , CustomEditText phoneInput
            , AppCompatImageView profileImage
            , LinearLayout rootLayout
            , CustomButton saveButton
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.cameraIcon = cameraIcon;
        this.dialCodeInput = dialCodeInput;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.flagImage = flagImage;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.phoneInput = phoneInput;
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.toolbarLayout = toolbarLayout;
        // Runs last, after toolbarLayout is assigned. It registers the toolbar binding as
        // contained in this one so both are rebound together.
        setContainedBinding(this.toolbarLayout);
    }
}
