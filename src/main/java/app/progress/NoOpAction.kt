/*
 * A no-argument callback that does nothing when invoked.
 */
package app.progress

object NoOpAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
