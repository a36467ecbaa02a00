package app.ui.machine

object IgnoreThrowableAction : Function1<Throwable, Unit> {

    /**
     * Drops the error on purpose; use it where failures need no handling.
     */
    override fun invoke(p0: Throwable) {
    }
}
