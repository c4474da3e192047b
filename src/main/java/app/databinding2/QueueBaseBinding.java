/*
 * Abstract base holding a queue screen's custom button, included toolbar binding and custom text
 * view as public, non-null fields. The protected constructor forwards component, root and local
 * field count to ViewDataBinding, stores the three arguments, and registers the toolbar binding as
 * a contained child right after storing it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.binding.layout2.ToolbarBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class QueueBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton leaveQueueButton;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final CustomTextView queueNumber;

    protected QueueBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomButton leaveQueueButton, ToolbarBinding toolbarLayout, CustomTextView queueNumber) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leaveQueueButton = leaveQueueButton;
      this.toolbarLayout = toolbarLayout;
      setContainedBinding(this.toolbarLayout);
      this.queueNumber = queueNumber;
    }
  }
