/*
 * Singleton callback that accepts Unit and does nothing with it.
 */
package common

object IgnoreUnitFunction : (Unit) -> Unit {
    override fun invoke(ignored: Unit) {
    }
}
