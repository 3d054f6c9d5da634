/*
 * Banner placements as BannerADUnit values, each holding an ad unit string resource plus settings
 * with defaults that any caller can change. Enum constants are single instances, so a setter call
 * changes that placement for every later reader in the process.
 */
package app.ads.ui;

import com.google.android.gms.ads.AdSize;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.adsmanager.AdsPriority;
import translate.all.language.translatorapp.adsmanager.BannerADUnit;

/** The banner placements; a null size means an adaptive size worked out by the caller. */
public enum BannerADUnitPlacements implements BannerADUnit {
    /**
     * The only placement, built from the camera banner string resource; all other settings start
     * at their field defaults.
     */
    BANNER_AD(R.string.ad_banner_camera);

    private int adUnitIDAM;
    /**
     * No constructor sets it, so it stays null until setAdUnitIDFB is called.
     */
    private Integer adUnitIDFB;
    private int mediaAspectRatio = 2;
    private int adChoicesPlacement = 1;
    /**
     * Every placement starts on AdMob until setPriority changes it.
     */
    private AdsPriority priority = AdsPriority.ADMOB;
    /**
     * Also left unset by the constructor, so getAdSizeAM returns null until setAdSizeAM stores a
     * size.
     */
    private AdSize adSizeAM;

    BannerADUnitPlacements(int adUnitIDAM) {
        this.adUnitIDAM = adUnitIDAM;
    }

    @Override
    public AdSize getAdSizeAM() {
        return adSizeAM;
    }

    @Override
    public void setAdSizeAM(AdSize adSizeAM) {
        this.adSizeAM = adSizeAM;
    }

    @Override
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Override
    public int getAdUnitIDAM() {
        return adUnitIDAM;
    }

    @Override
    public Integer getAdUnitIDFB() {
        return adUnitIDFB;
    }

    @Override
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    @Override
    public AdsPriority getPriority() {
        return priority;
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
    public void setPriority(AdsPriority priority) {
        this.priority = priority;
    }
}
