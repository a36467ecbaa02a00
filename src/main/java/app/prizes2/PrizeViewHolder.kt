/*
 * Binds one prize card of the list and turns taps on its parts into PrizeItemState events. The
 * constructor attaches the three listener classes to seven views. A tap calls dispatchAction,
 * which writes the current prize into the state and passes it to the callback saved by the latest
 * bind. Until the first bind, prize is null and the callback ignores every state. bind sets each
 * view from the item, resets the expired look, and for visible key prizes starts a timer alert
 * whose lambda applies that look again.
 */
package app.prizes2

import android.graphics.Paint
import androidx.core.view.isVisible
import app.norbevex.StringResources
import app.norbevex.TierUiUtils
import app.compat.ContextDrawables
import app.core.AppContext
import app.glide.CornerPosition
import app.glide.ImageLoader
import app.time.TimeFormatter
import app.ui.binding2.PrizeCardBinding
import app.ui.list.BaseViewHolder
import app.ui.util.getViewColor
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.prize_timer.PrizeTimerView
import com.google.android.play.core.assetpacks.a1_2
import common.util.FormatUtils
import prize.list.PrizeItemState
import prizes.PrizeListItem
import java.util.EnumSet
import java.util.concurrent.TimeUnit

class PrizeViewHolder(val binding: PrizeCardBinding) : BaseViewHolder<PrizeListItem, PrizeItemState>(binding.root) {

    /**
     * Type codes fix the state per view: frameMiddle Claimed, imageLeft Exchanged, badgeImage
     * Expired, imageRight Locked, frameTop Claimable, frameExtra Unavailable, footerText Pending.
     */
    init {
        binding.frameMiddle.setOnClickListener(PrizeActionClickListener(this, 0))
        binding.imageRight.setOnClickListener(PrizeKeyClickListener(this, 0))
        binding.frameExtra.setOnClickListener(PrizeBasketClickListener(this, 0))
        binding.imageLeft.setOnClickListener(PrizeActionClickListener(this, 1))
        binding.frameTop.setOnClickListener(PrizeKeyClickListener(this, 1))
        binding.footerText.setOnClickListener(PrizeBasketClickListener(this, 1))
        binding.badgeImage.setOnClickListener(PrizeActionClickListener(this, 2))
    }

    /**
     * Item from the last bind; before any bind it is null, so a dispatched state would carry a
     * null status.
     */
    var prize: PrizeListItem.PrizeItem? = null

    /**
     * Replaced on each bind; the NoOpCallback default means taps before the first bind are
     * dropped.
     */
    var callback: (PrizeItemState) -> Unit = NoOpCallback

    fun dispatchAction(state: PrizeItemState) {
        // The prize is written into the state object itself before the callback receives it.
        callback.invoke(state.apply { status = prize })
    }

    override fun bind(data: PrizeListItem, callback: (PrizeItemState) -> Unit) {
        // Throws ClassCastException for any other PrizeListItem subtype, so callers must pass only
        // PrizeItem rows to this holder.
        data as PrizeListItem.PrizeItem
        prize = data
        this.callback = callback
        with(binding) {
            card.apply {
                // Freebie prizes get the yellow card background; every other prize gets white.
                setCardBackgroundColor(
                    if (data.isFreebie)
                        ContextDrawables.getColor(AppContext.getContext(), R.color.colorFreebiePrizeBackgroundYellow)
                    else
                        ContextDrawables.getColor(AppContext.getContext(), R.color.colorWhite)
                )
            }
            iconImage.apply {
                // Checked in order, so freebie wins over key prize: an item that is both gets the
                // yellow stroke, not the pink one.
                val iconImageId = when {
                    data == null -> -1
                    data.isFreebie -> R.drawable.prizes_card_stroke_background_yellow
                    data.isKeyPrize -> R.drawable.prizes_card_stroke_background_pink
                    else -> R.drawable.prizes_card_stroke_background
                }
                ImageLoader.loadCircleResource(iconImageId, iconImage)
            }
            data?.run {
                // Dynamic-coin items show the coin count through FormatUtils.formatThousands in
                // place of the title.
                captionText.text = if (usesDynamicCoins) {
                    FormatUtils.formatThousands(coins)
                } else {
                    title
                }
            }
            gradientBackground.apply {
                data?.also {
                    // Freebies clear the gradient colours and paint shader and redraw before
                    // loading backgroundUrl with 16-unit rounded top corners, so a tier gradient
                    // from an earlier bind does not stay under the image.
                    if (it.isFreebie) {
                        colors = null
                        paint.shader = null
                        invalidate()
                        ImageLoader.loadRoundedCorners(
                            gradientBackground,
                            it.backgroundUrl,
                            16,
                            EnumSet.of(
                                CornerPosition.TOP_LEFT,
                                CornerPosition.TOP_RIGHT
                            )
                        )
                    } else {
                        // Non-freebie prizes get the background of their prizeSkillTier instead.
                        TierUiUtils.applyTierBackground(gradientBackground, it.prizeSkillTier)
                    }
                }
            }
            data?.run {
                // Hides the coin views first so a holder last bound to a dynamic-coin item drops
                // them; only the usesDynamicCoins branch shows them again.
                setDynamicCoinsVisible(this@with, false)
                imageCenter.apply {
                    when {
                        // Freebie is checked first, so a freebie that also uses dynamic coins
                        // shows an empty center image and no coin count.
                        isFreebie -> {
                            setImageDrawable(null)
                        }
                        usesDynamicCoins -> {
                            setDynamicCoinsVisible(this@with, true)
                            titleText.text = FormatUtils.formatThousands(coins)
                        }
                        else -> {
                            ImageLoader.loadRoundedCorners(
                                this,
                                imageUrl,
                                16,
                                EnumSet.of(
                                    CornerPosition.TOP_LEFT,
                                    CornerPosition.TOP_RIGHT
                                )
                            )
                        }
                    }
                }
            }
            // The action frame shows only for actionable items, and the right key image is hidden
            // on freebies.
            frameMiddle.isVisible = data.isActionable
            imageRight.isVisible = !data.isFreebie

            data?.run {
                rowContainer.isVisible = isVisible
                imageMiddle.apply {
                    // Non-actionable items use the long button and actionable ones the medium
                    // button, each swapped for its down variant while isPressed is true.
                    val navBlackButtonResId = when {
                        !isActionable ->
                            if (this@run.isPressed) {
                                R.drawable.btn_long_down
                            } else {
                                R.drawable.btn_long
                            }
                        else ->
                            if (this@run.isPressed) {
                                R.drawable.btn_medium_down
                            } else {
                                R.drawable.btn_medium
                            }
                    }

                    ImageLoader.loadCircleResource(navBlackButtonResId, imageMiddle)
                }

                imageBottom.apply {
                    // The claim icon switches to its selected drawable while the item is pressed.
                    val imageResId = if (this@run.isPressed) {
                        R.drawable.prizes_claim_icon_selected
                    } else {
                        R.drawable.prizes_claim_icon
                    }
                    ImageLoader.loadCircleResource(imageResId, imageBottom)
                }

                imageLeft.apply {
                    ImageLoader.loadCircleResource(
                        R.drawable.btn_medium,
                        imageLeft
                    )
                }

                footerText.apply {
                    // The track-order link shows only on the CLAIMED page; OR-ing in the underline
                    // flag keeps the paint flags already set.
                    isVisible = page == PrizePage.CLAIMED
                    text = StringResources.getString("user_prizes_track_order")
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            }

            // Undo what the timer lambda may have set during an earlier bind: hide frameBottom,
            // make frameTop clickable again and remove the icon tint.
            frameBottom.isVisible = false
            frameTop.isClickable = true
            imageBottom.imageTintList = null

            // The timer needs both a key prize and isVisible; the badge needs only a key prize.
            timerView.isVisible = data.isKeyPrize && data.isVisible

            badgeImage.apply {
                isVisible = data?.isKeyPrize == true
            }

            subtitleText.apply {
                // Pressed items draw the basket label in white and others in pink, which also
                // replaces any expired colour left by the timer lambda.
                val textColorResId = when {
                    data.isPressed -> R.color.colorWhite
                    else -> R.color.colorPrizeBackgroundPink
                }
                setTextColor(
                    getViewColor(textColorResId)
                )
                text = StringResources.getString("keys_prizes_CTA_basket")
                // The basket label shows only when the item is not actionable.
                isVisible = data?.isActionable?.not() == true
            }

        }
        // Duration is the time left until expiresAt, e.g. expiresAt 90000 ms after now gives
        // 90000; the alert period is timerMinutes in milliseconds, e.g. 5 gives 300000.
        if (data.isKeyPrize && data.isVisible) {
            binding.timerView.showAlert(
                text = a1_2.localizedString("key_prize_expiration_timer"),
                mode = PrizeTimerView.AlertMode.MaxAlertMode(
                    alertModePeriod = TimeUnit.MINUTES.toMillis(data.timerMinutes.toLong())
                ),
                duration = data.expiresAt - TimeFormatter.now()
            ) {
                // Changes the same views that bind resets above, so the next bind restores the
                // normal look.
                binding.frameBottom.isVisible = true
                binding.imageMiddle.apply {
                    setImageResource(R.drawable.btn_long_disabled)
                }
                binding.frameTop.isClickable = false
                val textColor =
                    itemView.resources.getColor(
                        R.color.expired_key_prize_add_to_busket_icon_color,
                        null
                    )
                binding.subtitleText.setTextColor(textColor)
                val iconColor =
                    itemView.resources.getColorStateList(
                        R.color.expired_key_prize_add_to_busket_icon_color,
                        null
                    )
                binding.imageBottom.apply { imageTintList = iconColor }
            }
        }
    }

    /**
     * Default callback that discards every state it receives.
     */
    object NoOpCallback : (PrizeItemState) -> Unit {
        override fun invoke(state: PrizeItemState): Unit = Unit
    }

    companion object {

        /**
         * Shows the coin icon and count while hiding the center image, or the reverse, so the two
         * never appear together.
         */
        fun setDynamicCoinsVisible(binding: PrizeCardBinding, isVisible: Boolean) {
            binding.apply {
                imageExtra.isVisible = isVisible
                titleText.isVisible = isVisible
                imageCenter.isVisible = !isVisible
            }
        }

    }

}
