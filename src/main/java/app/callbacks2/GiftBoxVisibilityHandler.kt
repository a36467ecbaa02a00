/*
 * Stores the visibility flag on the fragment, then asks GiftBoxFragment to refresh; a null
 * argument throws NullPointerException.
 */
package app.callbacks2

import com.synorio.norbevex.ui.giftbox.GiftBoxFragment

class GiftBoxVisibilityHandler(
    private val fragment: GiftBoxFragment
) : (Boolean?) -> Unit {
    public override fun invoke(isVisible: Boolean?) {
        fragment.summaryVisible = isVisible!!
        GiftBoxFragment.updateVisibility(fragment)
    }
}
