/*
 * Holds the views of the vehicle document registration screen: an add-vehicle button, the main
 * LinearLayout, a RecyclerView of documents and the toolbar binding. All are final and set once in
 * the constructor.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;

/** Views of activity_add_vehicle_document_registration. */
public abstract class VehicleDocumentRegistrationBinding extends ViewDataBinding {
    public final CustomButton btnAddVehicle;
    public final LinearLayout layoutMain;
    public final RecyclerView rvDocuments;
    public final ToolbarBinding toolbarLayout;

    /**
     * Parameters are in alphabetical field order.
     */
    protected VehicleDocumentRegistrationBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnAddVehicle
            , LinearLayout layoutMain
            , RecyclerView rvDocuments
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddVehicle = btnAddVehicle;
        this.layoutMain = layoutMain;
        this.rvDocuments = rvDocuments;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the toolbar binding's container, so the child's rebind requests go
        // through this one.
        setContainedBinding(this.toolbarLayout);
    }
}
