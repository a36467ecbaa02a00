/*
 * Hands its value out once; later take calls return null unless forced.
 */
package common.util

class ConsumableValue<T>(private val value: T) {
    var consumed = false

    fun take(force: Boolean = false): T? = if (!force && consumed) null else {
        consumed = true; value
    }
}
