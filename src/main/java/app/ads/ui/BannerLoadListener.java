/*
 * Ties one container view to one banner's load outcome. Both callbacks use the container without a
 * null check, while onFailed may be null.
 */
package app.ads.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows the banner's container when the banner loads, hides it when none does. */
public final class BannerLoadListener extends AdListener {
    public final ViewGroup container;
    public final Function0<Unit> onFailed;

    public BannerLoadListener(ViewGroup container, Function0<Unit> onFailed) {
        this.container = container;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The container is hidden before onFailed runs, so the callback sees it already gone.
        container.setVisibility(View.GONE);
        if (onFailed != null) {
            onFailed.invoke();
        }
    }
}
