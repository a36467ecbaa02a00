package app.developer

/** The button action of the card-reset popup: the card is already cleared, so it only closes. */
object ResetCardPopupCallback : (Int) -> Unit {
    override fun invoke(button: Int) = Unit
}
