/*
 * Base value whose type defaults to NONE and duration to 0; getValue returns the first item, so
 * items [a, b] give a, while null or empty items give an empty string.
 */
package app.sequence

abstract class SequenceValue {
    open val type: SequenceType = SequenceType.NONE
    open fun getDuration(): Long = 0L
    open fun getItems(): List<Any>? = null
    open fun getSubItems(): List<Any>? = null
    open fun getRaw(): Any? = null
    open fun getValue(): Any? = firstOrEmpty()
    open fun getChildren(): List<Any>? = null
    open fun firstOrEmpty(): Any = getItems()?.firstOrNull() ?: ""
    open fun lastOrEmpty(): Any = getItems()?.lastOrNull() ?: ""
}
