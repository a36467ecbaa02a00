/*
 * Binds one freebie prize card, filling its texts, image and level indicator from a list item, and
 * turns taps on the card into CardClick events. The constructor builds a shrink-then-grow pulse
 * once and ties the card's clicks to it. The tap handler reads both the item and the callback that
 * bind stores, so taps produce no events until bind has run. onRecycled detaches the animator
 * listeners when the holder is reused.
 */
package com.synorio.norbevex.ui.store.fragment.freebie

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.core.view.isVisible
import app.view.rx.AnimatorUtils
import app.click.ClickDispatcher
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.model.api.store.FreebieShopItemModel.FreebieShopListItemModel
import com.google.android.play.core.assetpacks.a1_2
import app.glide.CornerPosition
import app.ui.binding2.ProgressCardBinding
import app.glide.loadUrlCached
import app.prefs.PrefsRegistry
import app.ui.list.BaseViewHolder
import java.util.EnumSet

class FreebiePrizeViewHolder(
    private val userLevelPrefs: PrefsRegistry,
    private val binding: ProgressCardBinding
) : BaseViewHolder<FreebieShopItemModel, FreebieEvent>(binding.root) {

    /**
     * Stays null until bind runs, and the tap handler skips taps while it is null.
     */
    internal var selectedItem: FreebieShopListItemModel? = null
    internal var onPrizeEvent: (FreebieEvent) -> Unit = { }
    private val animatorSet = AnimatorSet()
    private val shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(
        binding.freebiePrizeContainerConstraintLayout,
        PropertyValuesHolder.ofFloat("scaleX", 0.95f),
        PropertyValuesHolder.ofFloat("scaleY", 0.95f)
    ).apply {
        setDuration(150L)
    }
    /**
     * This runs together with the shrink but starts 150 ms later, so the card scales to 95% over 0
     * to 150 ms and back to full size over 150 to 300 ms.
     */
    private val growAnimator = ObjectAnimator.ofPropertyValuesHolder(
        binding.freebiePrizeContainerConstraintLayout,
        PropertyValuesHolder.ofFloat("scaleX", 1.0f),
        PropertyValuesHolder.ofFloat("scaleY", 1.0f)
    ).apply {
        setDuration(150L)
        startDelay = 150L
    }

    init {
        animatorSet.playTogether(shrinkAnimator, growAnimator)

        binding.leftIcon.setOnClickListener(ClickDispatcher(this, 24))

        a1_2.addDisposable(
            AnimatorUtils.clicksWithAnimator(binding.freebiePrizeContainerConstraintLayout, animatorSet)
                .subscribe {
                    selectedItem?.also { onPrizeEvent(FreebieEvent.CardClick(it)) }
                },
            stateHolder
        )
    }

    override fun bind(feedItem: FreebieShopItemModel, callback: (FreebieEvent) -> Unit) {
        // Only the list-item subtype is accepted here; any other FreebieShopItemModel subtype
        // throws ClassCastException at this cast.
        val item = feedItem as FreebieShopListItemModel

        onPrizeEvent = callback
        selectedItem = item

        binding.footerText.text = item.shortName
        binding.titleText.text = item.costInTickets.toString()
        binding.subtitleText.text = item.fromUserLevel.toString()

        // The top corners are rounded; the progress bar shows until the image has loaded.
        binding.freebiePrizeImageView.loadUrlCached(
            item.machineImage,
            16 to EnumSet.of(CornerPosition.TOP_LEFT, CornerPosition.TOP_RIGHT),
            binding.freebiePrizeImageViewProgressBar
        )

        // Example: a stored value of 3 and a fromUserLevel of 5 give false, so rightIcon shows; a
        // stored value of 5 or more hides it.
        val isLevelEnough = userLevelPrefs.blocked.value >= item.fromUserLevel
        binding.rightIcon.isVisible = !isLevelEnough
    }

    override fun onRecycled() {
        shrinkAnimator.removeAllListeners()
        growAnimator.removeAllListeners()
        animatorSet.removeAllListeners()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
