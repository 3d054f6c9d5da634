/*
 * Which ad network, or ordered pair of networks, a placement uses.
 */
package translate.all.language.translatorapp.adsmanager;

import androidx.annotation.Keep;

@Keep
public enum AdsPriority {
    ADMOB,
    FACEBOOK,
    ADMOB_FACEBOOK,
    FACEBOOK_ADMOB
}
