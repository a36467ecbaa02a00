/*
 * No-op default for the binder's primary-click callback until one is assigned.
 */
package app.subscription.offer

object PopupDefaultPrimaryClick : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
