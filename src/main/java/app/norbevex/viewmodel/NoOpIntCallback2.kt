/*
 * Does nothing with its Int; it is handleApiError's default onComplete.
 */
package app.norbevex.viewmodel

object NoOpIntCallback2 : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
