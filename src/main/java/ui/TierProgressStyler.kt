/*
 * Restyles a tier progress view for a tier number: it refreshes the progress bar from the stored
 * tierPercent, paints the background gradient in that tier's two colors and loads the tier's badge
 * into a circular image. Tiers 1 to 9 each have their own colors and badge, and any other number,
 * including 0 or a negative one, falls back to the level-0 resources. The progress value comes
 * from userModelPrefs and not from the argument, so the argument only selects the styling.
 */
package ui

import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.toolbar.TierProgressView
import app.glide.ImageLoader
import app.norbevex.StringResources

class TierProgressStyler(val tierProgressView: TierProgressView) : (Any?) -> Unit {
    override fun invoke(tierLevel: Any?) {
        // Any Number is accepted; a Double such as 3.7 becomes tier 3 through toInt.
        val tier = (tierLevel as Number).toInt()
        val view = tierProgressView

        // Update the progress from the user's preferences
        TierProgressView.updateProgress(view.binding, view.userModelPrefs.tierPercent.get())

        // Determine resource IDs based on tier level
        val (gradientStartRes, gradientEndRes) = when (tier) {
            1 -> R.color.tier_level_1_cyan_gradient_start to R.color.tier_level_1_cyan_gradient_end
            2 -> R.color.tier_level_2_lime_gradient_start to R.color.tier_level_2_lime_gradient_end
            3 -> R.color.tier_level_3_orange_gradient_start to R.color.tier_level_3_orange_gradient_end
            4 -> R.color.tier_level_4_currant_gradient_start to R.color.tier_level_4_currant_gradient_end
            5 -> R.color.tier_level_5_fuchsia_gradient_start to R.color.tier_level_5_fuchsia_gradient_end
            6 -> R.color.tier_level_6_eggplant_gradient_start to R.color.tier_level_6_eggplant_gradient_end
            7 -> R.color.tier_level_7_bronze_gradient_start to R.color.tier_level_7_bronze_gradient_end
            8 -> R.color.tier_level_8_silver_gradient_start to R.color.tier_level_8_silver_gradient_end
            9 -> R.color.tier_level_9_gold_gradient_start to R.color.tier_level_9_gold_gradient_end
            else -> R.color.tier_level_0_taffy_gradient_start to R.color.tier_level_0_taffy_gradient_end
        }

        view.binding.tierProgressBackground.setGradient(StringResources.getColor(gradientStartRes), StringResources.getColor(gradientEndRes))
        // invalidate makes the background view redraw with the new gradient.
        view.binding.tierProgressBackground.invalidate()

        // This uses the same tier mapping as the gradient, including the else case, so the badge
        // and the colors always name the same level.
        val iconRes = when (tier) {
            1 -> R.drawable.tier_badge_black_stroke_1
            2 -> R.drawable.tier_badge_black_stroke_2
            3 -> R.drawable.tier_badge_black_stroke_3
            4 -> R.drawable.tier_badge_black_stroke_4
            5 -> R.drawable.tier_badge_black_stroke_5
            6 -> R.drawable.tier_badge_black_stroke_6
            7 -> R.drawable.tier_badge_black_stroke_7
            8 -> R.drawable.tier_badge_black_stroke_8
            9 -> R.drawable.tier_badge_black_stroke_9
            else -> R.drawable.tier_badge_black_stroke_0
        }
        ImageLoader.loadCircleResource(iconRes, view.binding.tierProgressImage)
    }
}
