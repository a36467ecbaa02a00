/*
 * Restyles the special gift box grate button for a state tag, swapping its green background and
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

class SpecialGrateButtonUpdater(val binding: VideoPlayerBinding,
                                val fragment: DailyBonusGiftBoxFragment
) : Function1<Int, Unit> {
    override fun invoke(tag: Int) {
        // The tag picks between the up and down drawables of the green button.
        setImageByState(tag, R.drawable.golden_gift_box_green_button, R.drawable.golden_gift_box_green_button_down, binding.specialGiftBoxGrateButton)
        // The text colors follow the same tag, using a white and grey pair and two green outline
        // colors.
        OutlineTextView.applyButtonState(tag,
                StringResources.getColor(android.R.color.white),
                StringResources.getColor(R.color.colorGreyOutlineTapped),
                StringResources.getColor(R.color.colorGreenVipOutline),
                StringResources.getColor(R.color.colorMachineInfoGreenOutline),
                binding.specialGiftBoxGreatButtonText)

        // Only tag 1 passes a result on; any other tag just restyles the button.
        if (tag == 1) {
            fragment.handleGiftBoxResult(Successful)
        }
    }
}
