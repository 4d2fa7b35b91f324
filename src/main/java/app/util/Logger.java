/*
 * Holds a static enabled flag set through setEnabled; log and logObject have empty bodies, so they
 * print nothing either way.
 */
package app.util;

public class Logger {
    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void logObject(Object obj, String tag) {
    }

    public static void log(String str) {
    }
}
