/*
 * A shared singleton (Int) -> Unit that ignores the value it receives.
 */
package app.norbevex.viewmodel

object NoOpIntCallback4 : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
