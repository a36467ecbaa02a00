/*
 * Accepts a throwable and discards it, doing nothing at all.
 */
package app.lobby

object ErrorIgnoringHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
    }

}
