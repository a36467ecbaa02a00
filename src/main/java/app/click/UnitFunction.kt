/*
 * A single shared no-argument function whose invoke does nothing and returns Unit.
 */
package app.click

object UnitFunction : Function0<Unit> {
    override fun invoke() {}
}
