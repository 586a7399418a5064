/*
 * One callback; its argument is a mutable HashMap, not a read-only Map.
 */
package listener

/** Told when the billing data changes; [map] holds what changed (product id → its new state). */
interface OnDataChangeListener {
    fun onDataChanged(map: HashMap<String, Any>)
}
