/*
 * Stores two integer settings in a private SharedPreferences file with a fixed name. Each setter
 * writes through one shared editor and commits right away, and each getter falls back to 0 when
 * the key is absent. getInstance lazily creates a single shared instance.
 */
package org.obsano.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;

    private static final String SHARED_PREFS = "IndiaCabsSharePrefs";

    public AppPreferences(Context context) {
        mPrefs = context.getSharedPreferences(SHARED_PREFS,
                Context.MODE_PRIVATE);
        // One editor is created here and reused for every write.
        mEditor = mPrefs.edit();
    }

    private static AppPreferences AppPrefs;

    // getting instance of shared preference
    public static AppPreferences getInstance(Context context) {
        // The shared instance is built from the first context passed in, and any later context is
        // ignored.
        if (AppPrefs == null) {
            AppPrefs = new AppPreferences(context);
        }
        return AppPrefs;
    }

    // enum for shared preference keys
    private enum SharedPreferenceKey {
        /**
         * Keys come from the enum's toString, which gives the constant names, so renaming a
         * constant changes the key and orphans the values already stored.
         */
        app_launch, csv_reader
    }

    // default value for shared preferences
    private static final int appLaunch = 0;

    public void setAppLaunch(int value) {
        mEditor.putInt(SharedPreferenceKey.app_launch.toString(), value);
        mEditor.commit();
    }

    public int getAppLaunch() {
        return mPrefs.getInt(SharedPreferenceKey.app_launch.toString(),
                appLaunch);
    }
    public void setCSVReader(int value) {
        mEditor.putInt(SharedPreferenceKey.csv_reader.toString(), value);
        mEditor.commit();
    }

    /**
     * Uses the same default of 0 as getAppLaunch.
     */
    public int getCSVReader() {
        return mPrefs.getInt(SharedPreferenceKey.csv_reader.toString(),
                appLaunch);
    }
}
