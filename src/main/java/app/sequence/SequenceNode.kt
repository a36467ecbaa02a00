package app.sequence

/**
 * A machine skin's drawables, slot by slot: images for the control panel, timer, coin slot and
 * boxes (source ... key1), the main button's frames (cursor) and the other buttons' icons
 * (head, sibling, tail, next). A skin fills the slots it has; the others give null.
 */
interface SequenceNode {
    fun getSource(): Any?
    fun getKey(): Any? = null
    fun getData(): Any? = null
    fun getPayload(): Any? = null
    fun getValue(): Any? = null
    fun getResult(): Any? = null
    fun getContent(): Any? = null
    fun getMeta(): Any? = null
    fun getLabel(): Any?
    fun getExtra(): Any?
    fun peekValue(): Any?
    fun getKey1(): Any?
    fun getCursor(): SequenceCursor
    fun getNext(): SequenceValue?
    fun getTail(): SequenceValue?
    fun getHead(): SequenceValue?
    fun getSibling(): SequenceValue?
}
