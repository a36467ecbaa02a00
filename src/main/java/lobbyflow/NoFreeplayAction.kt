package lobbyflow

/** The button of the "no free plays left" dialog only closes it. */
object NoFreeplayAction : (Int) -> Unit {
    override fun invoke(button: Int) = Unit
}
