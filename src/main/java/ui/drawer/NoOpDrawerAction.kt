/*
 * Empty () -> Unit action; invoking it changes no drawer or anything else.
 */
package ui.drawer

object NoOpDrawerAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
