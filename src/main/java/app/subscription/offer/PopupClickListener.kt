/*
 * Sends a click to the binder's primary-click callback for index zero and to learn-more for any
 * other index.
 */
package app.subscription.offer

import android.view.View

class PopupClickListener(
    private val owner: SubscriptionOfferPopupBinder,
    private val clickIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when (clickIndex) {
        0 -> owner.onPrimaryClick()
        else -> owner.onLearnMore()
    }
}
