/*
 * Gives direct access to the form views for one layout: an image, six edit texts, three of them
 * paired with a TextInputLayout, and a submit button. The toolbar is held as a nested binding and
 * linked back, while the root layout is not exposed as a field.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;

/** Views of activity_add_vehicle. */
public abstract class AddVehicleBinding extends ViewDataBinding {
    public final CustomButton btnAddVehicle;
    public final CustomEditText etBrand;
    public final CustomEditText etColor;
    public final CustomEditText etManufacturer;
    public final CustomEditText etModel;
    public final CustomEditText etNumberPlate;
    public final CustomEditText etServiceType;
    /**
     * Typed as a plain ImageView, unlike the custom widgets used for the text fields and button.
     */
    public final ImageView ivVehicleImage;
    public final ToolbarBinding layoutToolbar;
    /**
     * Only color, manufacturer and number plate have TextInputLayout wrappers; brand, model and
     * service type are held as bare edit texts.
     */
    public final TextInputLayout tilColor;
    public final TextInputLayout tilManufacturer;
    public final TextInputLayout tilNumberPlate;

    protected AddVehicleBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnAddVehicle
            , CustomEditText etBrand
            , CustomEditText etColor
            , CustomEditText etManufacturer
            , CustomEditText etModel
            , CustomEditText etNumberPlate
            , CustomEditText etServiceType
            , ImageView ivVehicleImage
            , ToolbarBinding layoutToolbar
            , TextInputLayout tilColor
            , TextInputLayout tilManufacturer
            , TextInputLayout tilNumberPlate) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddVehicle = btnAddVehicle;
        this.etBrand = etBrand;
        this.etColor = etColor;
        this.etManufacturer = etManufacturer;
        this.etModel = etModel;
        this.etNumberPlate = etNumberPlate;
        this.etServiceType = etServiceType;
        this.ivVehicleImage = ivVehicleImage;
        this.layoutToolbar = layoutToolbar;
        // Links the included toolbar to this binding; it relies on the field being assigned first.
        setContainedBinding(this.layoutToolbar);
        this.tilColor = tilColor;
        this.tilManufacturer = tilManufacturer;
        this.tilNumberPlate = tilNumberPlate;
    }
}
