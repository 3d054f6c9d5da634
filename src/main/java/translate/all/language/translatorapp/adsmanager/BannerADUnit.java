/*
 * Extends an ad placement with the AdMob banner size it requests.
 */
package translate.all.language.translatorapp.adsmanager;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdSize;

@Keep
public interface BannerADUnit extends ADUnitType {
    AdSize getAdSizeAM();
    void setAdSizeAM(AdSize adSize);
}
