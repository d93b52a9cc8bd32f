/*
 * Static accessors over the one preferences file named by NAME, opened from the given context on
 * every call. The typed getters fall back to false, null and 0 when a key is absent. put picks a
 * typed setter by runtime type and serializes everything else; getObject reverses only that
 * serialized form.
 */
package com.app.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One SharedPreferences store. put keeps booleans, strings and longs as such; any other value is
 * stored Java-serialized (Base64) and read back with getObject. Writes are committed at once.
 */
public class SpUtils {
    private static final String NAME = "app_config";

    private static SharedPreferences sp(Context context) {
        // Private mode: only this app can read the file.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key is absent; reading a key stored as another type throws
        // ClassCastException.
        return sp(context).getString(key, null);
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).commit();
    }

    /**
     * Only Boolean, String and Long keep their own type. An Integer, a Float or a bean goes to the
     * serialized branch, and so does null, since null matches no instanceof.
     */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else if (value instanceof String) {
            putString(context, key, (String) value);
        } else if (value instanceof Long) {
            putLong(context, key, (Long) value);
        } else {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The value and all its fields must be Serializable. Otherwise writeObject throws
                // NotSerializableException, an IOException, which is reported below as
                // IllegalArgumentException.
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                // Closing flushes the object stream's buffer into bytes before they are read out.
                out.close();
                // NO_WRAP keeps the Base64 on one line, and getObject decodes it with the same
                // flag.
                putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("Cannot store " + key, e);
            }
        }
    }

    /**
     * Returns the object stored with put, or null when nothing is stored under the key.
     */
    public static Object getObject(Context context, String key) {
        // Only values written by the serialized branch of put can be read back here; keys written
        // as Boolean or Long make getString throw ClassCastException.
        String text = getString(context, key);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            // A stored null comes back as null, which is how TokenManager clears its token.
            return in.readObject();
        } catch (java.io.IOException | ClassNotFoundException e) {
            // A missing class or unreadable bytes are logged and read as null instead of throwing.
            LogUtils.log(e);
            return null;
        }
    }
}
