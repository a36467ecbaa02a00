/*
 * Same routing as the primary listener: index zero fires the primary-click callback, and any other
 * index fires learn-more.
 */
package app.subscription.offer

import android.view.View

class PopupSecondaryClickListener(
    private val owner: SubscriptionOfferPopupBinder,
    private val clickIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when (clickIndex) {
        0 -> owner.onPrimaryClick()
        else -> owner.onLearnMore()
    }
}
