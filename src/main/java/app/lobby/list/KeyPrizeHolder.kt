/*
 * Binds a prize list item into an overlay card and turns taps into click events. bind stores the
 * item, and the press handler reads it later, so taps before the first bind do nothing. onRecycled
 * drops the press animator's listeners.
 */
package app.lobby.list

import androidx.core.view.isVisible
import app.click.ClickDispatcher
import app.ui.animation.ScalePressAnimator
import app.ui.binding2.OverlayCardBinding
import app.ui.list.BaseViewHolder
import app.ui.util.setVisibilityState
import collections.bounded.LobbyListItem
import collections.bounded.LobbyListItem.PrizeItem
import com.synorio.norbevex.R
import common.util.FormatUtils

class KeyPrizeHolder(
    private val binding: OverlayCardBinding,
    val onItemClick : (LobbyPrizeItem) -> Unit,
): BaseViewHolder<LobbyListItem, LobbyListItem>(binding.root) {

    var item: PrizeItem? = null
    private val animator = ScalePressAnimator()

    /**
     * Sends a MachineClick with the bound item's id, and does nothing while no item is bound.
     */
    private fun onClick() {
        val item = item ?: return
        onItemClick.invoke(
            MachineClick(item.id)
        )
    }

    init {
        binding.topIcon.setOnClickListener(ClickDispatcher(this, 15))
        animator.playPressAnimation(binding.innerLayout, ::onClick, stateHolder)
    }

    override fun bind(item: LobbyListItem, callback: (LobbyListItem) -> Unit) {
        // The cast throws for any LobbyListItem that is not a PrizeItem.
        this.item = item as PrizeItem

        val isFreeTicket = item.isFreeTicket
        val price = item.keyPrice

        // The bottom icon needs both a free ticket and a key price; for example, a free ticket
        // with a null price leaves it hidden.
        binding.bottomIcon.isVisible = isFreeTicket && price != null
        // The label text changes only for a non-null price, and the same null check decides the
        // frame and label state just below.
        if (price != null) {
            binding.label.text = FormatUtils.formatThousands(price.toInt())
        }
        setVisibilityState(price != null, true, binding.frame, binding.label)

        binding.leftIcon.isVisible = item.flags.isHidden
        binding.overlayText.text = binding.root.resources.getString(R.string.won_dialog_freebie_ticket_format).format(item.ticketCount)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onRecycled() {
        animator.animatorSet.removeAllListeners()
    }
}
