/*
 * Read and write access to an ad placement's settings: AdMob unit resource, optional Facebook unit
 * id, media aspect ratio, AdChoices placement and network priority.
 */
package translate.all.language.translatorapp.adsmanager;

import androidx.annotation.Keep;

@Keep
public interface ADUnitType {
    int getAdChoicesPlacement();
    int getAdUnitIDAM();
    Integer getAdUnitIDFB();
    int getMediaAspectRatio();
    AdsPriority getPriority();
    void setAdChoicesPlacement(int i);
    void setAdUnitIDAM(int i);
    void setAdUnitIDFB(Integer num);
    void setMediaAspectRatio(int i);
    void setPriority(AdsPriority adsPriority);
}
