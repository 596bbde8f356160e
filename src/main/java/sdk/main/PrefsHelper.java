/*
 * Reads and writes strings in the "gsdk_prefs" file, which is separate from the "sdk_switch" file.
 * apply stores the value in memory at once, so a getString right after it already sees the value.
 */
package sdk.main;

import android.content.Context;

/**
 * String values in the SDK's SharedPreferences file, so that they survive a restart.
 */
public final class PrefsHelper {
    private static final String PREFS_NAME = "gsdk_prefs";

    private PrefsHelper() {
    }

    public static void putString(String key, String value, Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
