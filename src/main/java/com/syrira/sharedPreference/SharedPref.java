package com.syrira.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and counters, kept in one SharedPreferences file.
 */
public class SharedPref {

    private static SharedPref instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Rebuilt when the application context changes, so a new process never reads an old file.
     */
    public static SharedPref getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Visited words are saved unless this flag has been turned off.
     */
    public boolean isHistoryEnabled() {
        return getBoolean("history_enabled", true);
    }
}
