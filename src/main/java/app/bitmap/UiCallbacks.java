/*
 * Holds process-wide static callback slots plus a shared click timestamp. Screens reach each
 * other's handlers through these slots without holding direct references. Every slot starts null
 * until code assigns it, so invoking one unset throws NullPointerException.
 */
package app.bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.languages.LanguageData;

public abstract class UiCallbacks {
    public static Function2<? super LanguageData, ? super Integer, Unit> onLanguageSelected;
    public static Function1<? super Boolean, Unit> onAdToggled;
    public static Function0<Unit> onClearSelection;
    /**
     * Set by ExtensionsKt.canClickNow. A click less than 300 ms after the last accepted one is
     * refused; for example, taps at 1000 and 1200 ms let only the first through.
     */
    public static long lastClickTime = 0;

    public static Function0<Unit> onBackRequested;
    public static Function0<Unit> onAdClosed;
    public static Function1<? super Boolean, Unit> onPageLoaded;
    public static Function1<? super Boolean, Unit> onDrawerToggled;
    public static Function1<? super Boolean, Unit> onSelectionModeChanged;
    public static Function1<? super Boolean, Unit> onRetranslate;
    public static Function1<? super Boolean, Unit> onPremiumChanged;
    public static Function1<? super Boolean, Unit> onPremiumStatusChanged;
}
