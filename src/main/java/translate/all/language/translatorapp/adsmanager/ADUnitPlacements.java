/*
 * Describes the app's fixed ad placements as enum constants, each holding an AdMob unit string
 * resource, an optional Facebook unit id, a media aspect ratio, an AdChoices placement and a
 * network priority. Each constant is built through the masked constructor, which swaps flagged
 * arguments for defaults before the plain constructor stores them. The fields have public setters
 * through ADUnitType, so a change made to one constant is seen by every caller for the rest of the
 * process.
 */
package translate.all.language.translatorapp.adsmanager;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;

@Keep
public enum ADUnitPlacements implements ADUnitType {
    /**
     * Mask 26 is 2+8+16: the Facebook id becomes null, adChoicesPlacement becomes 1 and priority
     * becomes ADMOB, while bit 4 is clear so the passed 0 stays as the aspect ratio.
     */
    MAIN_NATIVE_AD(R.string.ad_native_main, null, 0, 0, null, 26, null),
    /**
     * Mask 30 is 26 plus bit 4, so this constant and the three below also get aspect ratio 2.
     */
    SPLASH_INTER_AD(R.string.ad_splash_inter, null, 0, 0, null, 30, null),
    ACTION_INTER_AD(R.string.ad_splash_action, null, 0, 0, null, 30, null),
    CAMERA_INTER_AD(R.string.ad_camera_action, null, 0, 0, null, 30, null),
    GRAMMAR_INTER_AD(R.string.ad_grammar_action, null, 0, 0, null, 30, null);

    /**
     * A string resource id rather than the unit text; loadInterstitialAd resolves it with
     * getString.
     */
    private int adUnitIDAM;
    private Integer adUnitIDFB;
    private int mediaAspectRatio;
    private int adChoicesPlacement;
    private AdsPriority priority;

    private ADUnitPlacements(
            int adUnitIDAM,
            Integer adUnitIDFB,
            int mediaAspectRatio,
            int adChoicesPlacement,
            AdsPriority priority
    ) {
        this.adUnitIDAM = adUnitIDAM;
        this.adUnitIDFB = adUnitIDFB;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.priority = priority;
    }

    @Override
    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    @Override
    public int getAdUnitIDAM() {
        return this.adUnitIDAM;
    }

    @Override
    public Integer getAdUnitIDFB() {
        return this.adUnitIDFB;
    }

    @Override
    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    @Override
    public AdsPriority getPriority() {
        return this.priority;
    }

    @Override
    public void setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    @Override
    public void setAdUnitIDAM(int adUnitIDAM) {
        this.adUnitIDAM = adUnitIDAM;
    }

    @Override
    public void setAdUnitIDFB(Integer adUnitIDFB) {
        this.adUnitIDFB = adUnitIDFB;
    }

    @Override
    public void setMediaAspectRatio(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    @Override
    public void setPriority(AdsPriority adsPriority) {
        // Null is rejected with an exception, so this setter can never clear the priority.
        Intrinsics.checkNotNullParameter(adsPriority, "<set-?>");
        this.priority = adsPriority;
    }

    /**
     * Bits of mask select defaults: 2 gives a null Facebook id, 4 gives aspect ratio 2, 8 gives
     * adChoicesPlacement 1 and 16 gives ADMOB. The marker argument is never read.
     */
    ADUnitPlacements(int adUnitIDAM, Integer adUnitIDFB, int mediaAspectRatio, int adChoicesPlacement, AdsPriority priority, int mask, DefaultConstructorMarker marker) {
        this(adUnitIDAM, (mask & 2) != 0 ? null : adUnitIDFB, (mask & 4) != 0 ? 2 : mediaAspectRatio, (mask & 8) != 0 ? 1 : adChoicesPlacement, (mask & 16) != 0 ? AdsPriority.ADMOB : priority);
    }
}
