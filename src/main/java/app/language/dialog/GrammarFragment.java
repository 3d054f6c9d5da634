/*
 * Fragment that shows a web page in an inflated data-binding layout and wires page-load and
 * logo-click callbacks. onCreateView inflates the layout and keeps the binding, which
 * onViewCreated then needs for the web view, its settings, the progress indicator and the logo. It
 * sets a global page-loaded callback in UiCallbacks that hides the progress indicator, and the
 * logo runs the shared RetryClickListener.
 */
package app.language.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;


import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.R;
import app.ui.binding.WebBindingBase;
import app.bitmap.ExtensionsKt;
import app.bitmap.UiCallbacks;

public final class GrammarFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onCreateView; each later read throws an uninitialized-property error if it is still
     * null.
     */
    public WebBindingBase binding;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, so the returned root is attached by the fragment
        // framework rather than here.
        WebBindingBase inflate = (WebBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_grammar, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate != null) {
            View root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        WebBindingBase webBindingBase = this.binding;
        if (webBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = webBindingBase.webView;
        // The client is installed before loadUrl so it sees the first page load.
        webView.setWebViewClient(new GrammarWebViewClient());

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl("https://textservice.example/");


        WebBindingBase bindingForSettings = this.binding;
        if (bindingForSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads the same WebView again through the binding, so these settings apply to the view
        // that is already loading.
        WebView wv = bindingForSettings.webView;
        WebSettings webSetting = wv.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSetting, "binding.webGrammar.settings");
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSaveFormData(false);
        webSetting.setSupportZoom(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setDatabaseEnabled(false);
        // Pages that declare no encoding are decoded as UTF-8.
        webSetting.setDefaultTextEncodingName("utf-8");
        // Wide viewport plus overview mode lays the page out at its own declared width and zooms
        // out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);

        // Hides the web progress indicator when the callback fires
        final class ProgressHideLambda extends Lambda implements Function1 {
            ProgressHideLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object isLoaded) {
                ((Boolean) isLoaded).booleanValue();
                WebBindingBase bindingForProgress = GrammarFragment.this.binding;
                if (bindingForProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearProgressIndicator progressWeb = bindingForProgress.progressWeb;
                Intrinsics.checkNotNullExpressionValue(progressWeb, "binding.progressWeb");
                ExtensionsKt.hideView(progressWeb);
                return Unit.INSTANCE;
            }
        }
        // UiCallbacks.onPageLoaded is a static slot, so it holds the most recently created
        // fragment's lambda, which reads that fragment's binding when fired.
        UiCallbacks.onPageLoaded = new ProgressHideLambda();
        WebBindingBase bindingForLogo = this.binding;
        if (bindingForLogo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The logo reuses the single shared RetryClickListener, which only acts when
        // UiCallbacks.onBackRequested is set.
        bindingForLogo.logo.setOnClickListener(RetryClickListener.INSTANCE);
    }

}
