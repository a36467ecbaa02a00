package bonus2

/**
 * Observer entry for the bonus list; a null value is an empty list.
 */
class BonusItemsCallback(private val observer: BonusListObserver) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        observer.invoke(value as? List<*> ?: emptyList<Any>())
    }
}
