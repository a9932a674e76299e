/*
 * Gives static typed get and put calls over one private SharedPreferences file, looked up again on
 * every call through prefs. Each getter falls back to the caller's default both when the key is
 * missing and when there is no context. Each setter commits with apply, which updates the
 * in-memory values at once and writes the file in the background. The set methods copy in both
 * directions, and put picks the typed editor call from the value's runtime class.
 */
package tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.hb.common.application.CommonApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Static key-value store over the app's SharedPreferences file. The context comes from
 * CommonApplication.instance, so before Application.onCreate every getter returns its default and
 * every setter does nothing.
 */
public class PreferenceUtils {

    /**
     * All types share one key space: reading a key with a getter of another type than it was
     * written with makes SharedPreferences throw a ClassCastException.
     */
    private static final String FILE_NAME = "app_preferences";

    /**
     * Returns null while CommonApplication.instance is not set yet.
     */
    private static SharedPreferences prefs() {
        Context context = CommonApplication.instance;
        if (context == null) {
            return null;
        }
        // Within a process, getSharedPreferences returns the same cached instance for the same
        // name, so looking it up on every call is cheap.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = prefs();
        // The default applies only when the key is absent; a stored value, even an empty string,
        // takes its place.
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply returns before the disk write, and the new value is visible to later getters
            // at once.
            sp.edit().putString(key, value).apply();
        }
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Returns a copy, because callers add to or remove from the returned set before writing it
     * back, and the set held by SharedPreferences must not be changed.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        SharedPreferences sp = prefs();
        // null is passed as the platform default so that only a stored set is copied; the caller's
        // defValue is returned as given.
        Set<String> set = sp == null ? null : sp.getStringSet(key, null);
        return set == null ? defValue : new HashSet<>(set);
    }

    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // A copy is stored so later changes to the caller's set do not reach the editor; a
            // null value removes the key.
            sp.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
        }
    }

    /**
     * Stores the value under its own type, so put("environment", 1) is read back with getInt and
     * put("live_stream_ctrid", id) with getString. Other types are stored as their String form, and
     * null removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        // null is checked first because instanceof is false for null, and null would otherwise be
        // stored as the text "null".
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Example: a Double 1.5 is stored as the string "1.5" and must be read back with
            // getString, not with a numeric getter.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static void remove(String key) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }
}
