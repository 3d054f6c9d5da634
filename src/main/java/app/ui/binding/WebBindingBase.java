/*
 * Declares the web page screen's views as final fields set once by the constructor: a logo, a
 * linear progress indicator reachable as both progressBar and progressWeb, and the WebView.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class WebBindingBase extends ViewDataBinding {
    
    public final ImageView logo;
    public final LinearProgressIndicator progressBar;
    public final WebView webView;
    // progressBar under the name of its layout id, as GrammarFragment reads it.
    public final LinearProgressIndicator progressWeb;

    /**
     * Receives the field count and seven views in a fixed order, so a subclass must pass them in
     * exactly this sequence.
     */
    public WebBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout layoutContainer,
            ImageView logo,
            LinearProgressIndicator progressBar,
            RelativeLayout layoutToolbar,
            RelativeLayout layoutLoading,
            TextView titleView,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.logo = logo;
        this.progressBar = progressBar;
        this.webView = webView;
        this.progressWeb = progressBar;
    }

}
