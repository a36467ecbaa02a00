/*
 * Stateless singleton that returns its Boolean argument unchanged.
 */
package app.calls

object IdentityBooleanLambda : (Boolean) -> Boolean {
	override fun invoke(p1: Boolean): Boolean {
		return p1
	}
}
