/*
 * One-argument callback that stores each InterAdPair it receives in the fragment's cameraInterAd
 * field, replacing any earlier one.
 */
package app.language.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import translate.all.language.translatorapp.adsmanager.InterAdPair;

public final class InterAdPairConsumer extends Lambda<Unit> implements Function1<InterAdPair, Unit> {
    public final HomeFragment fragment;

    public InterAdPairConsumer(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(InterAdPair interAdPair) {
        // A null pair throws here, so this callback only ever stores a non-null pair;
        // CameraLaunchAction clears it back to null.
        Intrinsics.checkNotNullParameter(interAdPair, "it");
        this.fragment.cameraInterAd = interAdPair;
        return Unit.INSTANCE;
    }
}
