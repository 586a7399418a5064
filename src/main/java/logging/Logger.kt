/*
 * Sends all output to logcat under one tag: d, debug and log all end at Log.d, and error ends at
 * Log.e.
 */
package logging

import android.util.Log

/**
 * The app's one logger: every message goes to logcat under the app's tag.
 */
object Logger {
    private const val TAG = "TeamManager"

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun debug(message: String?) = d(message)

    /** Formats [message] with [args] when there are any, as String.format does. */
    @JvmStatic
    fun log(message: String?, vararg args: Any?) {
        // With no args the message is logged as it is, so log("100%") skips String.format, while
        // log("%d teams", 3) logs "3 teams".
        d(if (args.isEmpty() || message == null) message else String.format(message, *args))
    }

    @JvmStatic
    fun error(error: Throwable?, message: String?) {
        Log.e(TAG, message ?: "error", error)
    }
}
