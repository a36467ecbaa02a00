/*
 * Click callback that shows the reward result for the prize list it was built with.
 */
package app.callbacks2

import com.synorio.norbevex.ui.giftbox.GiftBoxFragment
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize

class GiftBoxSlideClickHandler(
    private val fragment: GiftBoxFragment,
    private val prizes: List<GiftBoxPrize>
) : () -> Unit {
    override fun invoke() {
        fragment.showRewardResult(prizes)
    }
}
