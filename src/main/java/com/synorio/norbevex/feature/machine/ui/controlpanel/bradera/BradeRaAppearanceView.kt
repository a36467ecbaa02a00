/*
 * Plays a scripted entrance for a max-win banner and a separate fade-out exit, both built on views
 * inflated from OutlinedTextBinding. The init block sets the subtitle text and, after layout,
 * pushes the title and subtitle sideways out of view in opposite directions. appearAnimator and
 * loopAnimator are only built here; whatever starts them decides when each runs. setMaxWin fills
 * the title with the formatted amount.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel.bradera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import com.google.android.play.core.assetpacks.a1_2
import app.binding.machine.OutlinedTextBinding
import common.util.FormatUtils
import app.bradera.BradeRaKeyframes
import app.bradera.HideRootAction
import app.bradera.ShowBeamsRotationAction
import app.bradera.SlideInTextAction
import app.bradera.SlideOutTextAction

class BradeRaAppearanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Declared before the init block and both animators because Kotlin runs property initializers
     * and init blocks in source order, and all of them read binding.
     */
    val binding = OutlinedTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.subtitleText.text = a1_2.localizedString("golden_round_offer_win")

        // Shift the texts sideways, in opposite directions, once the view has been laid out.
        doOnLayout {
            // Width is only known after layout, hence doOnLayout; for a 1000 px view and a 200 px
            // subtitle, translationX is 500 + 100 = 600, and the title gets the mirrored negative
            // value.
            binding.subtitleText.translationX = width / 2f + binding.subtitleText.width / 2f
            binding.titleText.translationX = -width / 2f - binding.titleText.width / 2f
        }
    }

    val appearAnimator = ScheduledAnimator().apply {
        val loop =
            BradeRaKeyframes.BOUNCE_KEYFRAMES
        // The divider fade runs 1848 ms, outlasting every other step of the entrance.
        add(ViewAnimations.animateAlphaDefault(binding.divider, 1848L))
        add(ViewAnimations.animateScaleKeyframes(binding.rightIcon, *loop, duration = 792L))
        // The beams start 66 ms late, so their 792 ms bounce ends at 66 + 792 = 858 ms, the moment
        // the runnables below fire.
        scheduleAnimators(
            66L,
            ViewAnimations.animateScaleKeyframes(binding.bradeRaAppearanceBeams, *loop, duration = 792L)
        )

        scheduleRunnables(858L, ShowBeamsRotationAction(binding))
        scheduleRunnables(858L, SlideInTextAction(binding.titleText))
        scheduleRunnables(858L, SlideOutTextAction(binding.subtitleText))
    }

    val loopAnimator = ScheduledAnimator().apply {
        // The exit fades every view returned by collectViews over 495 ms, then hides the root once
        // that fade has finished.
        add(ViewAnimations.fadeOutList(495L, BradeRaKeyframes.collectViews(binding)))
        scheduleRunnables(495L, HideRootAction(binding))
    }

    fun setMaxWin(maxWinAmount: Int) {
        binding.titleText.text = FormatUtils.formatThousands(maxWinAmount)
    }

}
