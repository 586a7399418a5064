package util

import android.util.DisplayMetrics
import startup.ContextInitializer

/** Display facts taken from the context that ContextInitializer keeps. */
object DisplayUtils {
    /** The display metrics, or null before ContextInitializer.init has run. */
    fun getDisplayMetrics(): DisplayMetrics? = ContextInitializer.context?.resources?.displayMetrics
}
