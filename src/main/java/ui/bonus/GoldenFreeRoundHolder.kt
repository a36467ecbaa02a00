/*
 * Binds a free-round promo banner with a time-left line, an image, a reward subtitle shown twice
 * (plain in the title, highlighted HTML in the extra text) and one button. bind sets everything
 * from a FreeRoundModel. restoreState applies partial bundles key by key, so only the changed
 * parts are redrawn. Both paths go through updateButton, which stores isPaid and storeItemInfo in
 * the holder's fields before drawing. The click handler registered in bind reads those fields, so
 * the button acts on the latest values rather than on the ones seen at bind time.
 */
package ui.bonus

import android.os.Bundle
import app.image.loadImage
import app.strings.localizedFormattedString
import app.strings.localizedString
import app.ui.binding2.PromoBannerBinding
import app.ui.util.setHtmlText
import app.ui.util.setVisibilityState
import common.time.formatTimeLeft
import common.util.formatPrice
import common.util.formatThousands
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_EXPIRATION_TIME
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_IS_PAID
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_MAX_REWARD
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_STATE
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.Companion.KEY_STORE_ITEM_HIGH
import com.synorio.norbevex.ui.store.fragment.adapter.BradeRaStoreItemInfoModel

class GoldenFreeRoundHolder(private val binding: PromoBannerBinding) : BonusHolder(binding) {

    /**
     * The time-left label does not depend on the item, so it is set once when the holder is
     * created rather than on every bind.
     */
    init {
        binding.firstText.text = localizedString("daily_bonus_2_promotions_time_left")
    }

    /**
     * Items that are not a FreeRoundModel are ignored and leave the views as they were.
     */
    override fun bind(item: BonusItem, callback: (BonusAction) -> Unit) {
        (item as? BonusItem.FreeRoundModel)?.let { model ->
            binding.run {
                secondText.text = formatTimeLeft(model.expirationTime)
                iconImage.loadImage(model.image)
                titleText.text = buildGoldenSubtitle(false, model.maxReward)
                extraText.setHtmlText(buildGoldenSubtitle(true, model.maxReward))
            }
            binding.updateButton(model.isPaid, model.storeItemInfo)
            binding.registerClick(callback)
        }
    }

    /**
     * Bundle keys may arrive in any order and as any subset. Each branch updates only its own
     * views. The two button branches take the other button value from the fields written by the
     * last updateButton call, so a bundle holding only the store item keeps the paid flag as it
     * was, and a bundle holding only the paid flag keeps the stored price.
     */
    override fun restoreState(bundle: Bundle) {
        bundle.keySet().forEach { key ->
            val binding = binding
            when (key) {
                KEY_EXPIRATION_TIME -> {
                    val expirationTime = bundle.getLong(key)
                    binding.secondText.text = formatTimeLeft(expirationTime)
                }
                KEY_IS_PAID -> {
                    val isPaid = bundle.getBoolean(key)
                    binding.updateButton(isPaid, storeItemInfo)
                }
                KEY_MAX_REWARD -> {
                    val maxReward = bundle.getInt(key)
                    binding.titleText.text = buildGoldenSubtitle(false, maxReward)
                    binding.extraText.setHtmlText(buildGoldenSubtitle(true, maxReward))
                }
                KEY_STATE -> {
                    // State changes need no view update here
                }
                KEY_STORE_ITEM_HIGH -> {
                    val storeItemInfo = bundle.getParcelable<BradeRaStoreItemInfoModel>(key)
                    binding.updateButton(isPaid, storeItemInfo)
                }
            }
        }
    }

    var isPaid: Boolean? = null

    var storeItemInfo: BradeRaStoreItemInfoModel? = null

    /**
     * Writes both fields first, then draws. A true isPaid shows the play label; false or null
     * shows the formatted price, or an empty label when no store info is known. The time-left
     * views get their visibility from isPaid != true, so they follow the unpaid case.
     */
    private fun PromoBannerBinding.updateButton(isPaid: Boolean?, model: BradeRaStoreItemInfoModel?) {
        this@GoldenFreeRoundHolder.isPaid = isPaid
        this@GoldenFreeRoundHolder.storeItemInfo = model
        pressButton.setButtonPressableText(
            if (isPaid == true) {
                localizedString("daily_bonus_2_promotions_play")
            } else {
                this@GoldenFreeRoundHolder.storeItemInfo?.let {
                    formatPrice(it.currency, it.formattedPrice)
                }.orEmpty()
            }
        )
        setVisibilityState(isPaid != true, true, secondText, firstText)
    }

    private fun PromoBannerBinding.registerClick(action: (BonusAction) -> Unit) {
        // BradeRaPlayClick reads isPaid and storeItemInfo when pressed: play when paid, else buy.
        pressButton.setOnButtonPressedListener(BradeRaPlayClick(this@GoldenFreeRoundHolder, action))
    }

    companion object {

        /**
         * Returns an empty string when maxReward is null. When critical is set, the formatted
         * number is wrapped in a font tag. That tag only takes effect because this result goes to
         * setHtmlText; the plain version goes to an ordinary text field.
         */
        private fun buildGoldenSubtitle(critical: Boolean, maxReward: Int?): String {
            return maxReward?.let {
                val formattedMaxReward = maxReward.formatThousands().let {
                    if (critical)
                        "<font color=#fffE4E>$it</font>"
                    else it
                }

                localizedFormattedString(
                    "bonus_tab_golden_round_subtitle",
                    formattedMaxReward
                )
            } ?: ""
        }
    }
}
