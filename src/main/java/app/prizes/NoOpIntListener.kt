/*
 * Int listener with an empty body, usable wherever (Int) -> Unit is required.
 */
package app.prizes

object NoOpIntListener: (Int) -> Unit {
    override fun invoke(value: Int) {}
}
