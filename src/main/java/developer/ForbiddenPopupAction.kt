package developer

/** The button action of the access-forbidden popup: the popup only closes. */
class ForbiddenPopupAction private constructor() : (Int) -> Unit {
    override fun invoke(button: Int) = Unit

    companion object {
        @JvmField
        val INSTANCE = ForbiddenPopupAction()
    }
}
