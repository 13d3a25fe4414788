/*
 * Wraps one private SharedPreferences file with untyped put and get. put picks the typed setter
 * from the value's runtime class, and get picks the getter from the default's class, so the writer
 * and reader of a key must agree on its type.
 */
package jp.co.fentanex.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in one SharedPreferences file. A value is stored and read back as its own type,
 * which get takes from the default.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Any other type, such as Long, is stored as its toString text, and a null object
            // throws here.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any default that is neither Integer nor Boolean is cast to String; a Long default
        // therefore throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
