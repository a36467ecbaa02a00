/*
 * Singleton no-op callback for places that require a () -> Unit.
 */
package app.norbevex.viewmodel

public object UnitCallback : () -> Unit {
  override fun invoke(): Unit = Unit
}
