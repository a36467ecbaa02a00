package app.sequence

/**
 * Every accessor may return null except getDuration and getCursor, which always give a value.
 */
interface SequenceNode {
    fun getValue(): Any?
    fun getDuration(): Long
    fun reset()
    fun advance()
    fun getNext(): SequenceValue?
    fun getPayload(): Any?
    fun peekValue(): Any?
    fun getKey(): Any?
    fun getLabel(): Any?
    fun getMeta(): Any?
    fun getHead(): SequenceValue?
    fun getTail(): SequenceValue?
    fun getContent(): Any?
    fun getData(): Any?
    fun getSource(): Any?
    fun getSibling(): SequenceValue?
    fun close()
    fun getResult(): Any?
    fun getExtra(): Any?
    fun getCursor(): SequenceCursor
}
