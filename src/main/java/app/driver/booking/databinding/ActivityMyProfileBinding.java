/*
 * Holds references to the profile screen's views: name, phone, email, address, rating, trip count,
 * duration with its unit, and vehicle model, type, colour and plate, plus profile and vehicle
 * images, a close icon and an edit-profile text. The abstract class only stores the views handed
 * to its protected constructor, so a subclass must supply them.
 */
package app.driver.booking.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
    public final CustomTextView addressText;
    public final CustomTextView durationText;
    public final CustomTextView durationUnitText;
    public final CustomTextView emailText;
    public final AppCompatImageView ivClose;
    public final CustomTextView nameText;
    public final CustomTextView numberPlateText;
    public final CustomTextView phoneText;
    public final AppCompatImageView profileImage;
    public final CustomTextView ratingText;
    public final CustomTextView tripsText;
    public final CustomTextView tvEditProfile;
    public final CustomTextView vehicleColorText;
    public final AppCompatImageView vehicleImage;
    public final CustomTextView vehicleModelText;
    public final CustomTextView vehicleTypeText;

    /**
     * Each view argument is stored unchanged in the matching public final field. The fields cannot
     * be reassigned afterwards, and callers reach the views directly without any lookup.
     */
    protected ActivityMyProfileBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView addressText
            , CustomTextView durationText
            , CustomTextView durationUnitText
            , CustomTextView emailText
            , AppCompatImageView ivClose
            , CustomTextView nameText
            , CustomTextView numberPlateText
            , CustomTextView phoneText
            , AppCompatImageView profileImage
            , CustomTextView ratingText
            , CustomTextView tripsText
            , CustomTextView tvEditProfile
            , CustomTextView vehicleColorText
            , AppCompatImageView vehicleImage
            , CustomTextView vehicleModelText
            , CustomTextView vehicleTypeText) {
        // The superclass receives the binding component, root view and local field count before
        // any field is set. None of these views is a nested layout binding, so no
        // setContainedBinding call follows, unlike the bindings that include a toolbar.
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.durationText = durationText;
        this.durationUnitText = durationUnitText;
        this.emailText = emailText;
        this.ivClose = ivClose;
        this.nameText = nameText;
        this.numberPlateText = numberPlateText;
        this.phoneText = phoneText;
        this.profileImage = profileImage;
        this.ratingText = ratingText;
        this.tripsText = tripsText;
        this.tvEditProfile = tvEditProfile;
        this.vehicleColorText = vehicleColorText;
        this.vehicleImage = vehicleImage;
        this.vehicleModelText = vehicleModelText;
        this.vehicleTypeText = vehicleTypeText;
    }
}
