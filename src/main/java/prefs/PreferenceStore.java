package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.alterix.ai.base.utils.MainThreadUtils;

/**
 * The app's SharedPreferences file "buddha_ai_sp", with the readers and writers the callers use.
 * The int writers take the value first and the key second.
 */
public final class PreferenceStore {

    private final SharedPreferences sharedPreferences;

    public PreferenceStore() {
        sharedPreferences = MainThreadUtils.getContext().getSharedPreferences("buddha_ai_sp", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences preferences() {
        return sharedPreferences;
    }

    public SharedPreferences getMainPrefs() {
        return sharedPreferences;
    }

    public SharedPreferences getPrefs() {
        return sharedPreferences;
    }

    public SharedPreferences prefs() {
        return sharedPreferences;
    }

    /** The stored text, or def when there is none; never null for a non-null def. */
    public String getString(String key, String def) {
        return sharedPreferences.getString(key, def);
    }

    public String get(String key, String def) {
        return getString(key, def);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(int value, String key) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void saveInt(int value, String key) {
        putInt(value, key);
    }
}
