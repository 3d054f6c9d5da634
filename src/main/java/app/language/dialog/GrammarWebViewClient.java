/*
 * A WebViewClient whose two overrides work as a pair: tapped links are loaded into the same
 * WebView, and each page that finishes loading there fires UiCallbacks.onPageLoaded with true.
 */
package app.language.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bitmap.UiCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps navigation inside the WebView and reports through a static callback once a page finishes
 * loading.
 */
public final class GrammarWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Function1<? super Boolean, Unit> callback = UiCallbacks.onPageLoaded;
        // The callback is static and may be unset, so loading never fails on a missing listener.
        if (callback != null) {
            // Only true is ever passed from here, so a listener cannot learn of a failed load
            // through this call.
            callback.invoke(Boolean.TRUE);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the link in this same view. Returning true stops the system from handing it to
        // another app.
        view.loadUrl(url);
        return true;
    }
}
