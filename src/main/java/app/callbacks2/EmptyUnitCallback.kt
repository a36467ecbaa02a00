/*
 * Shared no-op function object, used as VideoMetadata's default soundManagerFun.
 */
package app.callbacks2

object EmptyUnitCallback : () -> Unit {
	override fun invoke() {
	}
}
