/*
 * Null and empty tests that take any value, so Java callers can pass strings, collections and maps
 * alike.
 */
package utils

/**
 * The app's empty and null checks.
 */
object ObjectUtils {
    /** True for null, and for an empty string, collection or map. */
    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        // Only text, collections and maps are measured: an empty array or any other object counts
        // as not empty.
        null -> true
        is CharSequence -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        else -> false
    }

    /** True for null; a collection with nothing in it counts as null too. */
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null || (value is Collection<*> && value.isEmpty())

    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = first == second

    /** True when there is a view to work with. */
    @JvmStatic
    fun isValid(value: Any?): Boolean = value != null
}
