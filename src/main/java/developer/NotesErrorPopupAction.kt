package developer

/** The button action of the notes-too-short popup: the popup only closes and the notes stay. */
class NotesErrorPopupAction private constructor() : (Int) -> Unit {
    override fun invoke(button: Int) = Unit

    companion object {
        @JvmField
        val INSTANCE = NotesErrorPopupAction()
    }
}
