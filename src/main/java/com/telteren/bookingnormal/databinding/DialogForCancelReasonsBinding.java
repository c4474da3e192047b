/*
 * Holds the views of the cancel-reasons dialog as final fields: a reason list, a progress bar, a
 * submit button and close and dismiss controls. The class is abstract, so a subclass supplies
 * every view through the protected constructor.
 */
package com.telteren.bookingnormal.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class DialogForCancelReasonsBinding extends ViewDataBinding {
    public final CustomButton btnSubmit;
    public final AppCompatImageView ivClose;
    public final ProgressBar progressBar;
    public final RecyclerView rvCancelReasons;
    public final CustomTextView tvDismiss;

    /**
     * Each view argument is stored as given and can never be reassigned, because the fields are
     * final. Adding a view to the layout means adding a field and a constructor argument in the
     * same position.
     */
    protected DialogForCancelReasonsBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnSubmit
            , AppCompatImageView ivClose
            , ProgressBar progressBar
            , RecyclerView rvCancelReasons
            , CustomTextView tvDismiss) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.rvCancelReasons = rvCancelReasons;
        this.tvDismiss = tvDismiss;
    }
}
