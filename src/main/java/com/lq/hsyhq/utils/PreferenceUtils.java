/*
 * Wraps one private SharedPreferences file, named by NAME, behind a lazily created singleton.
 * initializeInstance(Context) must run before any other call, because getInstance() throws
 * IllegalStateException until then. Instance methods read with a default supplied by the caller
 * and write each value with its own commit(). The static overloads take a Context they never use
 * and forward to the same singleton.
 */
package com.lq.hsyhq.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference Util
 */
public class PreferenceUtils {

    private static PreferenceUtils sInstance;
    private static String NAME = "MEMBER_IM";
    private final SharedPreferences mPref;

    /**
     * Only the Context from the first initializeInstance call is used; later calls do nothing once
     * sInstance is set.
     */
    private PreferenceUtils(Context context) {
        mPref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads initialising at once cannot create two instances.
     */
    public static synchronized void initializeInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceUtils(context);
        }
    }

    public static synchronized PreferenceUtils getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(PreferenceUtils.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    public String getPrefString(String key, final String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    /**
     * commit() writes synchronously on the calling thread before it returns, and each setter opens
     * its own editor, so N setter calls mean N separate writes.
     */
    public void setPrefString(String key, final String value) {
        mPref.edit().putString(key, value).commit();
    }

    public boolean getPrefBoolean(String key, final boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public void setPrefBoolean(String key, final boolean value) {
        mPref.edit().putBoolean(key, value).commit();
    }

    /**
     * Getters return defaultValue when the key is absent; SharedPreferences throws
     * ClassCastException if the stored value has a different type.
     */
    public int getPrefInt(String key, final int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public void setPrefInt(String key, final int value) {
        mPref.edit().putInt(key, value).commit();
    }

    public void setPrefFloat(String key, final float value) {
        mPref.edit().putFloat(key, value).commit();
    }

    public float getPrefFloat(String key, final float defaultValue) {
        return mPref.getFloat(key, defaultValue);
    }

    public void setSettingLong(String key, final long value) {
        mPref.edit().putLong(key, value).commit();
    }

    public long getPrefLong(String key, final long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    /**
     * cxt is not consulted, and like every static overload this depends on initializeInstance
     * having already run.
     */
    public static String getPrefString(Context cxt, String key, final String defaultValue) {
        return getInstance().getPrefString(key, defaultValue);
    }

    public static void setPrefString(Context cxt, String key, final String value) {
        getInstance().setPrefString(key, value);
    }

    public static boolean getPrefBoolean(Context cxt, String key, final boolean defaultValue) {
        return getInstance().getPrefBoolean(key, defaultValue);
    }

    /**
     * Reads mPref directly and returns true for a key stored with any value type.
     */
    public static boolean hasKey(Context cxt, String key) {
        return getInstance().mPref.contains(key);
    }

    public static void setPrefBoolean(Context cxt, String key, final boolean value) {
        getInstance().setPrefBoolean(key, value);
    }

    public static void setPrefInt(Context cxt, String key, final int value) {
        getInstance().setPrefInt(key, value);
    }

    public static int getPrefInt(Context cxt, String key, final int defaultValue) {
        return getInstance().getPrefInt(key, defaultValue);
    }

    public static void setPrefFloat(Context cxt, String key, final float value) {
        getInstance().setPrefFloat(key, value);
    }

    public static float getPrefFloat(Context cxt, String key, final float defaultValue) {
        return getInstance().getPrefFloat(key, defaultValue);
    }

    public static void setSettingLong(Context cxt, String key, final long value) {
        getInstance().setSettingLong(key, value);
    }

    public static long getPrefLong(Context cxt, String key, final long defaultValue) {
        return getInstance().getPrefLong(key, defaultValue);
    }

    /**
     * Clears whichever SharedPreferences is passed in, which need not be this class's file;
     * context is not used.
     */
    public static void clearPreference(Context context, SharedPreferences p) {
        SharedPreferences.Editor editor = p.edit();
        editor.clear();
        editor.commit();
    }

}
