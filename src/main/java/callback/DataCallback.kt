/*
 * A single-method interface, so a Kotlin lambda can implement it; the map passed may be null.
 */
package callback

/**
 * Hands the data a view collected to whoever shows that view.
 */
fun interface DataCallback {
    fun onData(data: HashMap<*, *>?)
}
