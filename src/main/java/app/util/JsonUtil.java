/*
 * Null-tolerant reads and writes on org.json JSONObject. The getters go through getValue and
 * return the caller's default for a null object, a missing key or a failed conversion, and
 * putValue silently skips null or empty inputs.
 */
package app.util;

import org.json.JSONObject;

public class JsonUtil {

    public static  String getString(JSONObject obj, String key, String  defaultValue) {
        try {
            Object o = JsonUtil.getValue(obj, key);
            if (o == null) {
                return defaultValue;
            }
            // Any value type is accepted: the number 5 gives "5", and a JSON null stored as
            // JSONObject.NULL gives "null", not the default.
            return o.toString();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(JSONObject obj, String key, int defaultValue) {
        try {
            Object o = JsonUtil.getValue(obj, key);
            if (o == null) {
                return defaultValue;
            } else {
                // Parses the text form, so 12 or "12" work, but 12.5 becomes "12.5" and falls back
                // to the default.
                return Integer.parseInt(o.toString());
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Object getValue(JSONObject jsonObject, String field) {
        if (jsonObject == null) {
            return null;
        }
        try {
            if (!jsonObject.has(field)) {
                return null;
            }
            return jsonObject.get(field);
        } catch (Exception e) {
            return null;
        }
    }

    public static void runTest(String[] args) {
        JsonUtil.getBoolean(new JSONObject(), "test", false);
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean defaultValue) {
        try {
            Object o = JsonUtil.getValue(obj, key);
            if (o == null)
                return defaultValue;

            if (o instanceof String) {
                // Strings are compared to "true" ignoring case; any other text gives false, not
                // the default.
                return Boolean.parseBoolean(o.toString());
            } else {
                // Numbers and other non-Boolean values fail this cast and return the default.
                return (Boolean) o;
            }
        } catch (Exception e) {
            Logger.log("GetBoolError{" + key + "}:" + e.getMessage());
            return defaultValue;
        }
    }

    public static void putValue(JSONObject obj, String field, Object value) {
        if (obj == null) {
            return;
        }
        try {
            if (field == null || field.equals("")) {
                return;
            }
            // A null value is ignored rather than removing an existing key.
            if (value == null) {
                return;
            }
            obj.put(field, value);
        } catch (Exception e) {

        }
    }
}
