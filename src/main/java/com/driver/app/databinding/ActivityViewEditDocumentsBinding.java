/*
 * Abstract binding for a documents screen: a button, two linear layouts, an empty-state text, a
 * recycler list and an included toolbar. A subclass hands them all in through the protected
 * constructor, and each is kept as a final public field.
 */
package com.driver.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivityViewEditDocumentsBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final LinearLayout documentsList;
    public final CustomTextView emptyView;
    public final LinearLayout rootLayout;
    public final RecyclerView rvDocuments;
    public final ToolbarBinding toolbarLayout;

    protected ActivityViewEditDocumentsBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnGo
            , LinearLayout documentsList
            , CustomTextView emptyView
            , LinearLayout rootLayout
            , RecyclerView rvDocuments
            , ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.documentsList = documentsList;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.rvDocuments = rvDocuments;
        this.toolbarLayout = toolbarLayout;
        // toolbarLayout is the one included binding here, so it alone is registered as contained;
        // the other fields are plain views.
        setContainedBinding(this.toolbarLayout);
    }
}
