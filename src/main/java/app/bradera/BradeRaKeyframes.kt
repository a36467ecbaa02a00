/*
 * Shares animation data for the appearance overlay: a bounce keyframe table and the list of the
 * overlay's animated child views.
 */
package app.bradera

import android.animation.Keyframe
import android.view.View
import app.binding.machine.OutlinedTextBinding

object BradeRaKeyframes {
    /**
     * Keyframes as (fraction, value) pairs: the value rises to 1.2 at 60%, dips to 0.9 at 80% and
     * settles at 1 at the end.
     */
    val BOUNCE_KEYFRAMES =
        arrayOf(
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.6f, 1.2f),
            Keyframe.ofFloat(0.8f, 0.9f),
            Keyframe.ofFloat(1f, 1f)
        )

    fun collectViews(binding: OutlinedTextBinding): List<View> {
        return listOf(
            binding.bradeRaAppearanceBeams,
            binding.rightIcon,
            binding.subtitleText,
            binding.titleText,
            binding.divider
        )
    }
}
