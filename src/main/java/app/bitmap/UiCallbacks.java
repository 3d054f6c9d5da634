package app.bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.languages.LanguageData;

/**
 * Static, app-wide holders; each callback is null until assigned. lastClickTime is the shared
 * stamp behind the 300 ms guard in canClickNow.
 */
public abstract class UiCallbacks {
    public static Function2<? super LanguageData, ? super Integer, Unit> onItemBound;
    public static Function1<? super Boolean, Unit> onAdToggled;
    public static Function0<Unit> onAdLoaded;
    public static long lastClickTime = 0;

    public static Function0<Unit> onAdFailed;
    public static Function0<Unit> onAdClosed;
    public static Function1<? super Boolean, Unit> onSettingsToggled;
    public static Function1<? super Boolean, Unit> onDrawerToggled;
    public static Function1<? super Boolean, Unit> onProgressToggled;
    public static Function1<? super Boolean, Unit> onSearchToggled;
    public static Function1<? super Boolean, Unit> onPremiumChanged;
    public static Function1<? super Boolean, Unit> onPremiumStatusChanged;
}
