/*
 * Exposes the single WebView of a payment layout as a final field, set once through the protected
 * constructor by a subclass.
 */
package app.binding.layout2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentWebviewBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityPaymentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
