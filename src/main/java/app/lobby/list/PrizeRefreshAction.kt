/*
 * Callback that emits SharedScrollListener to the holder's handler, hides its price overlays and
 * rebinds limits from the bound item.
 */
package app.lobby.list

import app.lobby.list.PrizeToPlayHolder.Companion.hidePriceOverlays

class PrizeRefreshAction(private val holder: PrizeToPlayHolder): () -> Unit {

    override fun invoke() {
        holder.onPrizeClick.invoke(
            SharedScrollListener
        )
        holder.binding.hidePriceOverlays()

        holder.item?.limits?.also { holder.bindLimits(holder.binding, it) }
    }
}
