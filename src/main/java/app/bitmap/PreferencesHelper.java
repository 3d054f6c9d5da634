/*
 * Wraps the default shared preferences with a lazily created shared instance and single-key
 * writers that commit through apply().
 */
package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

    public static PreferencesHelper instance;

    public final SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call's context is used; any later context argument is ignored once instance
     * is set.
     */
    public static PreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesHelper(context);
        }
        return instance;
    }


    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }


    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
