package logging;

import android.util.Log;

/**
 * Static-only logger. Every tag gets the same prefix, so this component's messages can be filtered
 * together.
 */
public final class TransportRuntimeLogger {
    private TransportRuntimeLogger() {
    }

    /**
     * @param tag The suffix of the tag.
     * @param message The message to log.
     */
    public static void debug(String tag, String message) {
        Log.d(prefixTag(tag), message);
    }

    /**
     * @param tag The suffix of the tag.
     * @param format A format string, as in {@code String.format}.
     * @param arg The supplied argument.
     */
    public static void debugFormatted(String tag, String format, Object arg) {
        // String.format runs before Log.d is called, so the formatting cost is paid even when
        // debug output is not shown.
        Log.d(prefixTag(tag), String.format(format, arg));
    }

    /**
     * @param tag The suffix of the tag
     * @param format A format string, as in {@code String.format}
     * @param arg1 The first supplied argument
     * @param arg2 The second supplied argument
     */
    public static void debugFormattedPair(String tag, String format, Object arg1, Object arg2) {
        Log.d(prefixTag(tag), String.format(format, arg1, arg2));
    }

    /**
     * @param tag The suffix of the tag
     * @param format A format string, as in {@code String.format}
     * @param args The supplied arguments
     */
    public static void debugFormattedVarargs(String tag, String format, Object... args) {
        // A format string with more placeholders than args throws from String.format before
        // anything is logged.
        Log.d(prefixTag(tag), String.format(format, args));
    }

    /**
     * @param tag The suffix of the tag
     * @param message The message to log
     * @param throwable The throwable to log
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(prefixTag(tag), message, throwable);
    }

    private static String prefixTag(String tag) {
        // For example, tag "Uploader" becomes "TransportRuntime.Uploader", and a null tag becomes
        // "TransportRuntime.null".
        return "TransportRuntime." + tag;
    }

    /**
     * @param tag The suffix of the tag.
     * @param message The message to log.
     */
    public static void info(String tag, String message) {
        Log.i(prefixTag(tag), message);
    }

    /**
     * @param tag The suffix of the tag.
     * @param format A format string, as in {@code String.format}.
     * @param arg The supplied argument.
     */
    public static void warnFormatted(String tag, String format, Object arg) {
        Log.w(prefixTag(tag), String.format(format, arg));
    }
}
