/*
 * Restyles the special gift box collect button for a state tag, swapping its blue background and
 * the outline colors of its text. On tag 1 it also ends the gift box as successful through the
 * fragment.
 */
package com.synorio.norbevex.ui.dailybonus

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.ui.dailybonus.FreeRoundGiftBoxResult.Successful
import app.ui.binding2.VideoPlayerBinding
import app.norbevex.StringResources
import app.ui.util.setImageByState

class SpecialCollectButtonUpdater(val binding: VideoPlayerBinding,
                                  val fragment: DailyBonusGiftBoxFragment) : Function1<Int, Unit> {
    override fun invoke(tag: Int) {
        // The tag picks between the up and down drawables of the blue button.
        setImageByState(tag, R.drawable.regular_blue_button, R.drawable.regular_blue_button_down, binding.specialGiftBoxCollectButton)
        // The text colors follow the same tag, using a white and grey pair and the blue up and
        // down outline pair.
        OutlineTextView.applyButtonState(tag,
                StringResources.getColor(android.R.color.white),
                StringResources.getColor(R.color.colorGreyOutlineTapped),
                StringResources.getColor(R.color.colorOutlineBlueButtonUp),
                StringResources.getColor(R.color.colorOutlineBlueButtonDown),
                binding.specialGiftBoxCollectButtonText)

        // Only tag 1 passes a result on; any other tag just restyles the button.
        if (tag == 1) {
            fragment.handleGiftBoxResult(Successful)
        }
    }
}
