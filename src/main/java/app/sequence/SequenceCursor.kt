/*
 * Base for cursor values: type defaults to NONE, duration to 0, and items and raw to null, while
 * subclasses must supply value, rows, columns, headers, summary, footers and extras.
 */
package app.sequence

abstract class SequenceCursor {
    open val type: SequenceType = SequenceType.NONE
    open fun getDuration(): Long = 0L
    abstract fun getValue(): Any?
    abstract fun getRows(): List<Any>?
    open fun getItems(): List<Any>? = null
    open fun getRaw(): Any? = null
    abstract fun getColumns(): List<Any>?
    abstract fun getHeaders(): List<Any>?
    abstract fun getSummary(): Any?
    abstract fun getFooters(): List<Any>?
    abstract fun getExtras(): List<Any>?
}
