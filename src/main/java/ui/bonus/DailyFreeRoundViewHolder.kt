/*
 * Draws the daily free round card. bind stores the model, lays out the buttons, banner and hint
 * for its FreeRoundAvailability through applyState, shows the expiration, and wires the three
 * buttons to click objects that read the model back from this holder. restoreState redraws from
 * saved expiration and state keys, taking coin amounts from the last bound model or 0. The
 * awaitingPurchase flag is set only in the paid-rounds state and lets a tap on the inner layout
 * request ReloadAction.
 */
package ui.bonus

import android.os.Bundle
import androidx.core.view.isVisible
import app.norbevex.getFirebaseString
import app.ui.binding2.CardDetailsBinding
import app.ui.util.setVisibilityState
import app.util.dateformat.TimeFormatter
import bonus.FreeRoundAvailability
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.FreeRoundModel
import common.util.FormatUtils

class DailyFreeRoundViewHolder(private val binding: CardDetailsBinding) : BonusHolder(binding) {
    companion object {

        /**
         * The play layout uses firstButton alone; the second and third buttons get the opposite
         * setVisibilityState flags to those in showUpgradeButtons.
         */
        fun showPlayButtons(binding: CardDetailsBinding, enabled: Boolean) {
            setVisibilityState(false,
                true,
                binding.secondButton,
                binding.thirdButton)
            binding.firstButton.isVisible = true
            binding.firstButton.isEnabled = enabled
        }

        fun showRoundsBanner(binding: CardDetailsBinding, roundsAvailable: Int) {
            binding.contentLayout.isVisible = true
            binding.footnoteText.text = getFirebaseString("daily_free_round_banner")
            binding.headerText.text = FormatUtils.formatInteger(roundsAvailable)
        }

        /**
         * The upgrade layout hides firstButton. Only secondButton takes the enabled flag;
         * thirdButton's enabled state is left as it was.
         */
        fun showUpgradeButtons(binding: CardDetailsBinding, enabled: Boolean) {
            setVisibilityState(true,
                false,
                binding.secondButton,
                binding.thirdButton)
            binding.firstButton.isVisible = false
            binding.secondButton.isEnabled = enabled
        }

        fun showAvailableFor(binding: CardDetailsBinding) {
            // Each state except INVISIBLE and VISIBLE_ROUNDS_PAID calls this or showNextBonus,
            // which hides the promo group that the paid state shows.
            binding.promoGroup.isVisible = false
            binding.bonusGroup.isVisible = true
            binding.bonusText.text = getFirebaseString("daily_bonus_2_available_for")
        }

        fun showNextBonus(binding: CardDetailsBinding) {
            binding.promoGroup.isVisible = false
            binding.bonusGroup.isVisible = true
            binding.bonusText.text = getFirebaseString("daily_bonus_2_next_bonus")
        }

        /**
         * Same body as showRoundsBanner; applyState calls this one for the rounds states and
         * showRoundsBanner for the upgrade states.
         */
        fun showRoundsBannerForState(binding: CardDetailsBinding, roundsAvailable: Int) {
            binding.contentLayout.isVisible = true
            binding.footnoteText.text = getFirebaseString("daily_free_round_banner")
            binding.headerText.text = FormatUtils.formatInteger(roundsAvailable)
        }
    }

    var freeRoundModel: FreeRoundModel? = null
    /**
     * True only while the last applied state is VISIBLE_ROUNDS_PAID; applyState clears it first on
     * every call.
     */
    private var awaitingPurchase = false

    init {
        val play = getFirebaseString("daily_bonus_2_play")
        binding.firstButton.setButtonPressableText(play)
        binding.secondButton.setButtonPressableText(play)

        binding.thirdButton.setButtonPressableText(getFirebaseString("daily_bonus_2_upgrade"))

        binding.hintText.text = getFirebaseString("daily_free_round_expired")
        binding.promoText.text = getFirebaseString("daily_free_round_purchase_more_coins")
    }

    override fun bind(item: BonusItem, callback: (BonusAction) -> Unit) {
        if (item is FreeRoundModel) {
            freeRoundModel = item

            applyState(item.state,
                item.coinsToAcquireAmount,
                item.coinsToAcquireAmountNonVip)

            binding.infoText.text = TimeFormatter.formatExpiration(item.expirationTime)
            // The click objects read freeRoundModel when pressed, not now, so they use whatever
            // model was bound last.
            binding.firstButton.setOnButtonPressedListener(FreeRoundPlayClick(callback,
                this))
            binding.secondButton.setOnButtonPressedListener(FreeRoundPlaySmallClick(callback,
                this))
            binding.thirdButton.setOnButtonPressedListener(UpgradeButtonClick(callback))

            // Taps outside the buttons request a reload only after a paid-rounds state; otherwise
            // they do nothing.
            binding.innerLayout.setOnClickListener {
                if (awaitingPurchase) {
                    callback(BonusAction.ReloadAction)
                }
            }
        }
    }

    override fun restoreState(bundle: Bundle) {
        bundle.keySet().forEach { key ->
            when(key) {
                "KEY_EXPIRATION_TIME" -> {
                    val expiration = bundle.getLong(key)
                    binding.infoText.text = TimeFormatter.formatExpiration(expiration)
                }
                "KEY_STATE" -> {
                    val freeRoundAvailability =
                        (bundle.getSerializable(key) as? FreeRoundAvailability) ?: FreeRoundAvailability.INVISIBLE
                    applyState(
                        freeRoundAvailability,
                        freeRoundModel?.coinsToAcquireAmount ?: 0,
                        freeRoundModel?.coinsToAcquireAmountNonVip ?: 0
                    )
                }
                "KEY_AVAIABLE_ROUNDS" -> {
                    // nothing to restore
                }
            }
        }
    }

    private fun applyState(
        freeRoundAvailability: FreeRoundAvailability,
        coinsToAcquireAmount: Int,
        coinsToAcquireAmountNonVip: Int) {
        // Reset before the when, so leaving VISIBLE_ROUNDS_PAID stops inner-layout taps from
        // reloading.
        awaitingPurchase = false
        when (freeRoundAvailability) {
            // INVISIBLE changes no view, so whatever the previous state drew stays on screen.
            FreeRoundAvailability.INVISIBLE -> {
                // nothing
            }
            // Each VIP/non-VIP state that FreeRoundStateFactory works out is drawn as the VISIBLE_*
            // state of the same meaning. Upgrade states show the non-VIP coin amount; rounds states
            // show coinsToAcquireAmount.
            FreeRoundAvailability.VISIBLE_UPGRADE_AVAILABLE, FreeRoundAvailability.NON_VIP_AVAILABLE -> {
                showUpgradeButtons(binding, true)
                showRoundsBanner(binding, coinsToAcquireAmountNonVip)
                showAvailableFor(binding)
            }
            FreeRoundAvailability.VISIBLE_UPGRADE_RESTRICTED, FreeRoundAvailability.NON_VIP_WAITING -> {
                showUpgradeButtons(binding, false)
                showRoundsBanner(binding, coinsToAcquireAmountNonVip)
                showNextBonus(binding)
            }
            FreeRoundAvailability.VISIBLE_PLAY_AVAILABLE, FreeRoundAvailability.VIP_AVAILABLE,
            FreeRoundAvailability.NON_VIP_FIRST_TIME_AVAILABLE -> {
                showPlayButtons(binding, true)
                // Play states hide the coin banner, since an earlier state applied to this holder
                // may have shown it.
                binding.contentLayout.isVisible = false
                showAvailableFor(binding)
            }
            FreeRoundAvailability.VISIBLE_PLAY_RESTRICTED, FreeRoundAvailability.VIP_WAITING,
            FreeRoundAvailability.NON_VIP_FIRST_TIME_WAITING -> {
                showPlayButtons(binding, false)
                binding.contentLayout.isVisible = false
                showNextBonus(binding)
            }
            FreeRoundAvailability.VISIBLE_ROUNDS_CLAIMABLE -> {
                showPlayButtons(binding, true)
                showRoundsBannerForState(binding, coinsToAcquireAmount)
                showAvailableFor(binding)
            }
            // In the paid state, play is disabled, the promo group replaces the bonus hint group,
            // and awaitingPurchase turns on the reload tap.
            FreeRoundAvailability.VISIBLE_ROUNDS_PAID -> {
                awaitingPurchase = true
                showPlayButtons(binding, false)
                showRoundsBannerForState(binding, coinsToAcquireAmount)
                binding.promoGroup.isVisible = true
                binding.bonusGroup.isVisible = false
            }
            // In the expended or out-of-rounds states, play is disabled, the rounds banner still
            // shows coinsToAcquireAmount, and the hint reads as next bonus.
            FreeRoundAvailability.VISIBLE_ROUNDS_EXPENDED, FreeRoundAvailability.VIP_OUT_OF_ROUNDS -> {
                showPlayButtons(binding, false)
                showRoundsBannerForState(binding, coinsToAcquireAmount)
                showNextBonus(binding)
            }
        }
    }
}
