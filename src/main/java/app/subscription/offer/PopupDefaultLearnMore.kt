/*
 * No-op default for the binder's learn-more callback until one is assigned.
 */
package app.subscription.offer

object PopupDefaultLearnMore : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
