/*
 * Only init writes context: it keeps the application context when one exists, otherwise the given
 * one, and passing null clears it.
 */
package startup

import android.content.Context

/** Keeps the application context for helpers that have none of their own (DisplayUtils). */
object ContextInitializer {
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context?) {
        this.context = context?.applicationContext ?: context
    }
}
