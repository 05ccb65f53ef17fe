/*
 * Reads and writes single values in the private SharedPreferences file "config". The typed putter
 * is picked from the stored value's runtime type and the typed getter from the default's type, so
 * a key must be read with a default of the type it was written with.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类：按默认值/存入值的类型读写（String、Boolean、Integer、Long、Float）
 */
public class SpUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double, is stored as its toString text; a null value goes
            // through putString with null, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory map at once and writes to disk later, so a get right after
        // this sees the new value.
        editor.apply();
    }

    /**
     * 取值的类型由默认值决定，默认值为 null 时按 String 读取
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads as String; a key stored as another type makes
        // SharedPreferences throw ClassCastException, and any other default type fails the String
        // cast.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static void removeValueByKey(Context context, String key) {
        remove(context, key);
    }
}
