/*
 * Binds a personal free-round banner with an expiry time, an image, a counter badge of available
 * rounds and a play button. bind stores the model in freeRound and draws it. restoreState then
 * applies partial bundles. Badge keys go through updateBadge, which fills in the missing half from
 * freeRound and writes the result back into it. The play button reads freeRound when pressed, so
 * it sends the round type of the last stored model.
 */
package ui.bonus

import android.os.Bundle
import android.view.View
import app.image.loadImage
import app.strings.localizedString
import app.ui.binding2.PersonalFreeRoundBinding
import common.time.formatTimeLeft
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_AVAIABLE_ROUNDS
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_COUNTER_BADGE_VISIBILITY
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_EXPIRATION_TIME
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_STATE

class PersonalFreeRoundHolder(private val binding: PersonalFreeRoundBinding) : BonusHolder(binding) {


    /**
     * Last bound model, kept up to date by badge payloads, used for badge defaults and the round
     * type sent on play.
     */
    private var freeRound: BonusItem.FreeRoundModel? = null

    /**
     * Label and button texts do not depend on the item, so they are set once here.
     */
    init {
        binding.apply {
            timeLeftLabel.text = localizedString("daily_bonus_2_promotions_time_left")
            playButton.setButtonPressableText(localizedString("daily_bonus_2_promotions_play"))
        }
    }

    override fun bind(item: BonusItem, callback: (BonusAction) -> Unit) {
        (item as? BonusItem.FreeRoundModel)?.let { model ->
            freeRound = item

            binding.run {
                expirationTime.text = formatTimeLeft(model.expirationTime)
                banner.loadImage(model.image)

                counterBadge.visibility = if (model.counterBadgeVisibility) View.VISIBLE else View.GONE
                counterBadge.text = model.availableRounds.toString()

                // The listener is replaced on each bind. It reads the freeRound field at press
                // time rather than the captured model.
                playButton.setOnButtonPressedListener {
                    callback(BonusAction.PlayFreeRound(
                            freeRound?.freeRoundType
                    ))
                }
            }
        }
    }

    override fun restoreState(bundle: Bundle) {
        bundle.keySet().forEach { key ->
            val binding = binding
            when(key) {
                KEY_COUNTER_BADGE_VISIBILITY -> {
                    binding.updateBadge(visible = bundle.getBoolean(key))
                }
                KEY_AVAIABLE_ROUNDS -> {
                    binding.updateBadge(rounds = bundle.getInt(key))
                }
                KEY_EXPIRATION_TIME -> {
                    val expirationTime = bundle.getLong(key)
                    binding.expirationTime.text = formatTimeLeft(expirationTime)
                }
                KEY_STATE -> {
                    // State changes need no view update here
                }
            }
        }
    }

    /**
     * Each parameter defaults to the stored model's value, so a bundle with only visibility keeps
     * the round count and vice versa. With no stored model the defaults are 0 and hidden, and
     * freeRound stays null after the copy.
     */
    private fun PersonalFreeRoundBinding.updateBadge(rounds: Int = freeRound?.availableRounds ?: 0, visible: Boolean = freeRound?.counterBadgeVisibility ?: false) {
        counterBadge.visibility = if (visible) View.VISIBLE else View.GONE
        counterBadge.text = rounds.toString()
        freeRound = freeRound?.copy(availableRounds = rounds, counterBadgeVisibility = visible)
    }
}
