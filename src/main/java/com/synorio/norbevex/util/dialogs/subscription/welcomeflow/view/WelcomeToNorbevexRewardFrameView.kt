/*
 * Steps a welcome-offer frame through its rewards. The offer image and coin count are set once,
 * then each tap swaps the second image to the next reward in the offer's list. slideIndex is the
 * shared cursor, and once the list runs out, taps run the stored summary callback instead.
 */
package com.synorio.norbevex.util.dialogs.subscription.welcomeflow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding2.ImageTextBinding
import offers.WelcomeOfferType
import offers.WelcomeRewardType

class WelcomeToNorbevexRewardFrameView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    private var slideIndex = DEFAULT_INDEX
    private var onContinueAction: () -> Unit = {}

    fun bindNextSlide(binding: ImageTextBinding, slides: WelcomeOfferType): Boolean {
        // The post-increment moves the cursor even when getOrNull returns null. With two rewards,
        // the first call shows index 0, a tap shows index 1, and the next tap gets null and
        // returns false.
        val slide = slides.rewardsList.getOrNull(slideIndex++)
        slide?.let {
            // The coin count label is shown only for the COINS reward.
            binding.text.isVisible = (slide == WelcomeRewardType.COINS)
            binding.imageTwo.setImageResource(slide.drawableId)
        }
        return slide != null
    }

    fun showWelcomeSlide(
        offerType: WelcomeOfferType,
        coinsAmount: Int,
        summaryBinder: () -> Unit
    ) {
        onContinueAction = summaryBinder
        binding.imageOne.setImageResource(offerType.drawableId)
        binding.text.text = coinsAmount.toString()
        bindNextSlide(binding, offerType)
        // Each click shows the next reward; after the last one the continue action runs
        setOnClickListener {
            if (!bindNextSlide(binding, offerType)) {
                onContinueAction.invoke()
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
