package diff

/** A list item that tells a list adapter how it differs from another item of its list. */
interface DiffItem<T> {
    /** Both stand for the same thing (for example the same id). */
    fun areItemsTheSame(other: T): Boolean

    /** Both show the same content. */
    fun areContentsTheSame(other: T): Boolean

    /** What changed, for a partial rebind; null (the default) rebinds the whole item. */
    fun getChangePayload(other: T): Any? = null
}
