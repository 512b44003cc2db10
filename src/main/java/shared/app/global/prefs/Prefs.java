/*
 * Keeps the app's boolean flags in one private SharedPreferences file named prefs. Every getter
 * and setter goes through the static field, so init must run first or they throw
 * NullPointerException.
 */
package shared.app.global.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags. init runs once when the app starts.
 */
public class Prefs {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean getIsPremium() {
        // A flag that was never stored reads as false.
        return preferences.getBoolean("IS_PREMIUM", false);
    }

    public static void setIsPremium(boolean value) {
        putBoolean("IS_PREMIUM", value);
    }

    public static boolean getIsRemoveAd() {
        return preferences.getBoolean("IS_REMOVE_AD", false);
    }

    public static void setIsRemoveAd(boolean value) {
        putBoolean("IS_REMOVE_AD", value);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after a put already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
