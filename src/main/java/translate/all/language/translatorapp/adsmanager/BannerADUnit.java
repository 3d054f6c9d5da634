package translate.all.language.translatorapp.adsmanager;

import androidx.annotation.Keep;

import c.d.b.b.a.g_2;

/**
 * An ad slot that also carries the AdMob banner size.
 */
@Keep
public interface BannerADUnit extends ADUnitType {
    g_2 getAdSizeAM();
    void setAdSizeAM(g_2 adSize);
}
