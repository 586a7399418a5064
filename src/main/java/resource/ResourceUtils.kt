/*
 * Looks strings up through the context that ContextInitializer keeps, reading it afresh on each
 * call; before init has stored one, requireNotNull throws IllegalArgumentException, so every call
 * must come after init.
 */
package resource

import android.content.Context
import startup.ContextInitializer

/**
 * Strings of the app's resources for code that has no context of its own (FormationData, the
 * formation cards): read through the application context kept by ContextInitializer, which the
 * main screen sets up.
 */
object ResourceUtils {

    private val context: Context
        get() = requireNotNull(ContextInitializer.context) { "ContextInitializer.init(context) was not called" }

    @JvmStatic
    fun getString(resId: Int): String = context.getString(resId)

    @JvmStatic
    fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)
}
