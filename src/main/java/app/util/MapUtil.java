/*
 * Typed getters and a guarded put for raw Maps. Each getter returns the caller's default, or null
 * for classes, when the map is null, the key is absent or the stored value has the wrong type.
 */
package app.util;

import java.util.Map;

public class MapUtil {
    public static String getString(Map map, String key, String defaultValue) {
        try {
            Object value = map.get(key);
            if (value == null) {
                return defaultValue;
            } else {
                return value.toString();
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(Map map, String key, int defaultValue) {
        try {
            Object value = map.get(key);
            if (value == null) {
                return defaultValue;
            } else {
                // Parses the text form, so "7" and 7 both give 7, but 7.5 gives the default.
                return Integer.parseInt(value.toString());
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Class getClassValue(Map map, String key) {
        try {
            Object value = map.get(key);
            if (value == null) {
                return null;
            } else {
                // A value that is not a Class fails the cast and gives null.
                return (Class) value;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void putValue(Map map, String key, Object value) {
        if (map == null) {
            return;
        }
        try {
            if (key == null || key.equals("")) {
                return;
            }
            // Null values are ignored, so this never clears a key.
            if (value == null) {
                return;
            }
            map.put(key, value);
        } catch (Exception e) {

        }
    }

    public static boolean getBoolean(Map map, String key, boolean defaultValue) {
        try {
            Object value = map.get(key);
            if (value == null) {
                return defaultValue;
            } else {
                // Only Boolean values are read; the String "true" fails the cast and returns the
                // default, unlike JsonUtil.getBoolean.
                return ((Boolean) value).booleanValue();
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
