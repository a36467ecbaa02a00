package app.lobby

/** A change of the banners refreshes the list's banner row. */
class BannersChangedCallback(private val handler: (Unit) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler(Unit)
    }
}
