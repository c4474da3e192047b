/*
 * Holds the two image views and four text views of a document row layout as public final fields.
 * The class is abstract: a subclass finds each view and passes it to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class DocumentRowBinding extends ViewDataBinding {
    public final ImageView ivInfo;

    public final ImageView ivStatus;

    public final CustomTextView tvDescription;

    public final CustomTextView tvEdit;

    public final CustomTextView tvTitle;

    public final CustomTextView tvUpload;

    /**
     * Stores each view unchanged. _localFieldCount is handed to ViewDataBinding to size its
     * tracking of observed fields; the parameter order must match the subclass's arguments.
     */
    protected DocumentRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivInfo
        , ImageView ivStatus
        , CustomTextView tvDescription
        , CustomTextView tvEdit
        , CustomTextView tvTitle
        , CustomTextView tvUpload
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInfo = ivInfo;
        this.ivStatus = ivStatus;
        this.tvDescription = tvDescription;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
        this.tvUpload = tvUpload;
    }

}
