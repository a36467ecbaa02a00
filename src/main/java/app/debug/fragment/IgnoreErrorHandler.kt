/*
 * No-op (String) -> Unit that navigateCheckedDefault passes as onError.
 */
package app.debug.fragment

object IgnoreErrorHandler : (String) -> Unit {

    override fun invoke(problem: String) {}
}
