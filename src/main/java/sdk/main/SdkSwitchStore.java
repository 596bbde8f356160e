/*
 * Persists SdkSwitchManager's three on/off switches and the header in their own "sdk_switch" file.
 * Each read opens the file by name and gives false when its key is absent, so a new or cleared
 * file means every switch is off. Each save uses apply, which updates the in-memory copy at once,
 * so a read right after it sees the new value.
 */
package sdk.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The switches of SdkSwitchManager that survive a restart.
 */
public final class SdkSwitchStore {
    private static final String PREFS_NAME = "sdk_switch";
    private static final String KEY_DEBUG = "debug_enabled";
    private static final String KEY_BOE = "boe_enabled";
    private static final String KEY_DATA_SAVE = "data_save_enabled";
    private static final String KEY_BOE_HEADER = "boe_header";

    private SdkSwitchStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean readDebugEnabled(Context context) {
        return prefs(context).getBoolean(KEY_DEBUG, false);
    }

    public static boolean readBoeEnabled(Context context) {
        return prefs(context).getBoolean(KEY_BOE, false);
    }

    public static boolean readDataSaveEnabled(Context context) {
        return prefs(context).getBoolean(KEY_DATA_SAVE, false);
    }

    public static void saveDebugEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_DEBUG, enabled).apply();
    }

    public static void saveBoeEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_BOE, enabled).apply();
    }

    public static void saveDataSaveEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_DATA_SAVE, enabled).apply();
    }

    /**
     * The header is only written here; SdkSwitchManagerTest reads "boe_header" straight from the
     * file.
     */
    public static void saveBoeHeader(Context context, String header) {
        prefs(context).edit().putString(KEY_BOE_HEADER, header).apply();
    }
}
