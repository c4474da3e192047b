/*
 * Holds the views of one screen as final public fields that a subclass constructor fills exactly
 * once. The toolbar arrives as its own nested binding rather than a plain view, so it is linked
 * back to this binding.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;

/** Views of activity_registraction_document_upload. */
public abstract class ActivityRegistrationDocumentUploadBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final ToolbarBinding layoutToolbar;
    public final LinearLayout rootLayout;
    public final RecyclerView rvDocuments;

    protected ActivityRegistrationDocumentUploadBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnGo
            , ToolbarBinding layoutToolbar
            , LinearLayout rootLayout
            , RecyclerView rvDocuments) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.layoutToolbar = layoutToolbar;
        // Marks the toolbar binding as contained by this one; it must come after the assignment
        // because the field is what gets passed.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = rootLayout;
        this.rvDocuments = rvDocuments;
    }
}
