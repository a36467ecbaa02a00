/*
 * Does nothing with its Int; it is handleThrowable's default onComplete.
 */
package app.norbevex.viewmodel

object NoOpIntCallback3 : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
