/*
 * No-op default for the binder's dismiss callback until one is assigned.
 */
package app.subscription.offer

object PopupDefaultDismiss : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
