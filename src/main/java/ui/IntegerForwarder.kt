/*
 * Casts each value to Int and forwards it, and null throws.
 */
package ui

class IntegerForwarder(val handler: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val integer = value as Int?
        handler.invoke(integer!!)
    }
}
