/*
 * Holds the four views of one document upload row: a title, an info icon, the file name label and
 * the upload label. The fields are final and set once by the constructor.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

/** Views of row_item_document_upload. */
public abstract class RowItemDocumentUploadBinding extends ViewDataBinding {
    public final ImageView ivInfo;
    public final CustomTextView tvFileName;
    public final CustomTextView tvTitle;
    public final CustomTextView tvUpload;

    /**
     * Parameters follow alphabetical field order. Three share CustomTextView, so a swap still
     * compiles.
     */
    protected RowItemDocumentUploadBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivInfo
            , CustomTextView tvFileName
            , CustomTextView tvTitle
            , CustomTextView tvUpload) {
        super(bindingComponent, root, localFieldCount);
        this.ivInfo = ivInfo;
        this.tvFileName = tvFileName;
        this.tvTitle = tvTitle;
        this.tvUpload = tvUpload;
    }
}
