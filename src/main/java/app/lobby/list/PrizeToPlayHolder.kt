/*
 * Binds a prize list item into the main prize card: tier visuals, image, prices, badges, favourite
 * toggle, stock and time limits, and an availability countdown. bind hides the stock, timer and
 * counter overlays first, then bindLimits brings back the applicable stock and end-of-sale parts.
 * After that, a PrizeCountDownTimer is started when availableFrom is still ahead. That timer's
 * finish, and PrizeRefreshAction, repeat the same hide-then-bindLimits pair through the public
 * item and binding. onRecycled cancels both timers.
 */
package app.lobby.list

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.click.ClickDispatcher2
import app.norbevex.StringResources
import app.norbevex.TierUiUtils
import app.glide.CornerPosition
import app.glide.loadUrl
import app.glide.loadUrlCached
import app.prefs.UserModelPrefs
import app.ui.animation.ScalePressAnimator
import app.ui.binding2.PrizeBinding
import app.ui.list.BaseViewHolder
import app.ui.util.setVisibilityState
import collections.bounded.LobbyListItem
import collections.bounded.LobbyListItem.PrizeItem
import com.synorio.norbevex.prize_timer.PrizeTimerView
import com.synorio.norbevex.ui.lobby.model.PrizeLimitationModel
import time.TimeFormatter
import common.util.FormatUtils
import java.util.EnumSet
import java.util.concurrent.TimeUnit

class PrizeToPlayHolder(
    private val userModelPrefs: UserModelPrefs,
    val binding: PrizeBinding,
    val onPrizeClick : (LobbyPrizeItem) -> Unit,
): BaseViewHolder<LobbyListItem, LobbyListItem>(binding.root) {

    /**
     * Set by bind and read by the click handlers and both refresh helpers; it stays null until the
     * first bind.
     */
    var item: PrizeItem? = null

    private val animator = ScalePressAnimator()

    private fun onClick() {
        val item = item ?: return
        onPrizeClick.invoke(
            MachineClick(item.id)
        )
    }

    init {
        binding.actionItem.iconOne.setOnClickListener(ClickDispatcher2(this, 19))

        // Sends the opposite of the current selected state, which bind copies from
        // favoriteStatus.isFavourite; for example, a selected box sends isFavorite false.
        binding.boxImage.setOnClickListener { v ->
            val item = item ?: return@setOnClickListener
            onPrizeClick(PrizeFavoriteClick(item.id, !(v as View).isSelected))
        }

        animator.playPressAnimation(binding.prizeContainer, ::onClick, stateHolder)
    }

    override fun bind(item: LobbyListItem, callback: (LobbyListItem) -> Unit) {
        // Throws ClassCastException for anything other than a PrizeItem.
        this.item = item as PrizeItem

        val context = binding

        TierUiUtils.applyTierBackground(context.radialBackground, item.tier)

        val flags = item.flags

        val isLocked = flags.isLocked

        context.sparkleLeft.setImageResource(TierUiUtils.tierBadgeDrawable(item.tier))
        context.sparkleRight.isVisible = isLocked

        // also returns its receiver, so the cached placeholder load runs only when imageUrl is
        // null.
        item.imageUrl?.also {
            val imageList = listOf(context.progressBar)
            context.clawImage.loadUrl(it, imageList)
        } ?: context.clawImage.loadUrlCached(
            item.placeholder,
            16 to EnumSet.of(CornerPosition.TOP_LEFT, CornerPosition.TOP_RIGHT),
            context.progressBar
        )

        val prizeItem = this.item
        with (binding) {
            if (prizeItem != null)
            {
                val price = prizeItem.price
                val originalPrice = prizeItem.originalPrice
                // Compared by equality; for example, price 80 and originalPrice 100 make
                // needStrike true, so the crossed-out pair gets true and the caption pair gets
                // false.
                val needStrike = price != originalPrice

                setVisibilityState(needStrike, false, actionItem.crossedText, actionItem.iconSix)

                // Locked prizes keep countLabel and closeIcon off even when discounted.
                val needHide = needStrike && !prizeItem.flags.isLocked
                setVisibilityState(needHide, false, countLabel, closeIcon)

                setVisibilityState(!needStrike, false, actionItem.captionText, actionItem.iconFive)

                actionItem.frameContainer.isVisible = !prizeItem.flags.isLocked

                actionItem.crossedText.text = originalPrice.toString()
            }


            timerLabel.text = item.title
            actionItem.captionText.text = item.price.toString()
            countLabel.text = item.price.toString()


            val keyPrice = item.keyPrice
            val isFreeTicket = item.isFreeTicket

            if (keyPrice != null) {
                actionItem.subtitleText.text = FormatUtils.formatThousands(keyPrice.toInt())
            }

            // The key price subtitle is flagged for display only when keyPrice is non-null and the
            // prize is unlocked.
            val needKeyPriceVisible = keyPrice != null && !isLocked
            setVisibilityState(needKeyPriceVisible, true, actionItem.iconThree, actionItem.subtitleText)


            actionItem.iconTwo.isVisible = !isLocked && isFreeTicket && keyPrice != null


            val needValueTextVisible = flags.isNew && !flags.isLocked
            setVisibilityState(needValueTextVisible, true, actionItem.iconFour, actionItem.valueText)


            coinImage.isInvisible = !flags.isComingSoon

            glowImage.isVisible = flags.isExclusive
            // The favourite box needs a VIP prize, a VIP user, no golden gift box, favouriting
            // allowed and an unclaimed item; if any one fails, it is hidden.
            boxImage.isVisible =
                flags.isVip && userModelPrefs.isVip.value && !flags.isGoldenGiftBox
                        && item.canFavorite && !item.isClaimed

            val favoriteStatus = item.favoriteStatus
            boxImage.isSelected = favoriteStatus.isFavourite
            // A blocked status disables taps but keeps the favourite look.
            boxImage.isEnabled = !favoriteStatus.blocked

        }

        // Clears overlays that a reused view may still show from an earlier item, before
        // bindLimits and the counter set what applies now.
        context.hidePriceOverlays()

        bindLimits(context, item.limits)

        // The gap between availableFrom and now becomes the CountDownTimer length in milliseconds;
        // for example, 5000 ms ahead gives a 5000 ms countdown that ticks every 1000 ms.
        item.limits.availableFrom?.also {
            val timeout = it.toLong()
            val needAvailabilityCounter = timeout > TimeFormatter.now()

            val viewBinder = context.counterItem
            viewBinder.root.isGone = !needAvailabilityCounter

            if (needAvailabilityCounter) {
                viewBinder.valueText.text = StringResources.localize("prize_not_yet_available_counter")
                // Cancels the timer from an earlier bind so two timers never write to the same
                // counter row.
                countDownTimer?.cancel()

                countDownTimer = PrizeCountDownTimer(
                    timeout - TimeFormatter.now(),
                    CountdownTextUpdater(viewBinder),
                    this,
                    TimeUnit.SECONDS.toMillis(1L)
                )
                countDownTimer?.start()
            }
        }

        context.actionItem.content.isVisible = flags.isLocked
        context.actionItem.lockedPriceText.text = StringResources.localize("lobby_locked_price")

        context.decorationOverlay.isVisible = flags.isHidden
        context.iconExclusive.isVisible = item.isClaimed
    }

    /**
     * Stock and end-of-sale timer are each applied only while no future availableFrom is pending,
     * and each is skipped when its own value is null.
     */
    fun bindLimits(context: PrizeBinding, prizeLimitsModel: PrizeLimitationModel) {
        prizeLimitsModel.gameStock?.toInt()?.also { gameStock ->
            context.statusItem.apply {
                val availableFrom = prizeLimitsModel.availableFrom
                val needAvailabilityCounter = availableFrom != null && availableFrom.toLong() > TimeFormatter.now()
                if (!needAvailabilityCounter) {
                    root.isVisible = true
                    secondText.text = StringResources.localize("limited_stock_prize_counter")
                    firstText.text = gameStock.toString()
                    // Selected when stock is below limitedStockLastChance; for example, stock 3
                    // with a threshold of 5 is selected, while stock 5 is not.
                    firstText.isSelected = gameStock < prizeLimitsModel.limitedStockLastChance
                }
            }
        }

        prizeLimitsModel.availableTill?.also {
            val timeout = it.toLong()
            // An availableTill at or before now shows no timer.
            val needTimer = timeout > TimeFormatter.now()

            val needAvailabilityCounter = prizeLimitsModel.availableFrom?.let {
                it.toLong() > TimeFormatter.now()
            } ?: false

            if (needTimer && !needAvailabilityCounter) {
                context.timerView.apply {
                    isVisible = true
                    // The alert threshold is converted from seconds to milliseconds, so 60 becomes
                    // 60000; when invoked, PrizeRefreshAction hides the overlays and calls this
                    // method again.
                    showAlert(
                        StringResources.localize("limited_time_prize_counter"),
                        PrizeTimerView.AlertMode.RegularAlertMode(TimeUnit.SECONDS.toMillis(prizeLimitsModel.limitedTimeLastChanceSeconds)),
                        timeout - TimeFormatter.now(),
                        PrizeRefreshAction(this@PrizeToPlayHolder)
                    )
                }
            }

        }
    }

    /**
     * Holds only the countdown from the latest bind that needed one.
     */
    private var countDownTimer: PrizeCountDownTimer? = null

    /**
     * Cancels both timers so they stop updating this view once it is reused for another item.
     */
    override fun onRecycled() {
        animator.animatorSet.removeAllListeners()

        countDownTimer?.cancel()
        binding.timerView.timer?.cancel()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun PrizeBinding.hidePriceOverlays() {
            setVisibilityState(false, true, statusItem.root, timerView, counterItem.root)
        }
    }
}
