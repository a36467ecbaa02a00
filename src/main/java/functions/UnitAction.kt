/*
 * Shared no-argument function whose invocation does nothing and returns Unit.
 */
package functions

object UnitAction : Function0<Unit> {
    override fun invoke() {
    }
}
