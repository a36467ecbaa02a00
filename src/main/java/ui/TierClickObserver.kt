/*
 * Turns a Unit-taking call into a call of the wrapped action.
 */
package ui

class TierClickObserver(val action: () -> Unit) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        action.invoke()
    }
}
