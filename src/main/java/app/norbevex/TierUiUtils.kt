/*
 * Maps tier numbers to badge drawables and backgrounds, lists popup keys, and opens URLs through a
 * chooser. Tiers 0 to 5 get a radial gradient drawn by the view itself, while other tiers clear
 * the gradient and load a circular image resource instead.
 */
package app.norbevex

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.glide.ImageLoader
import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.RadialGradientBackground

object TierUiUtils {
    /**
     * Builds a new HashSet on every call, so a caller can change its copy without affecting
     * others.
     */
    fun popupKeys(): HashSet<String> {
        return hashSetOf(
            "New_gift_box",
            "Buy_coins_for_DB",
            "Gameplay_turn_reserved",
            "Delivery_on_the_way_popup",
            "Basket_prize_exchange",
            "freebie_not_enough_tickets",
            "Long_queue_try_another_machine_v2",
            "Collections_feature_unlocked",
            "Golden_gift_box",
            "Lobby_surprise_giftbox",
            "daily_bonus_long_line",
            "machine_full_long_line_popup",
            "app_version_hard_update",
            "app_version_soft_update"
        )
    }

    fun tierBadgeDrawable(tier: Int): Int {
        // Tiers 1 to 9 have their own badge; 0, negative values and 10 or more fall back to
        // stroke_0, so tier 12 shows the 0 badge.
        return when (tier) {
            1 -> R.drawable.tier_badge_white_stroke_1
            2 -> R.drawable.tier_badge_white_stroke_2
            3 -> R.drawable.tier_badge_white_stroke_3
            4 -> R.drawable.tier_badge_white_stroke_4
            5 -> R.drawable.tier_badge_white_stroke_5
            6 -> R.drawable.tier_badge_white_stroke_6
            7 -> R.drawable.tier_badge_white_stroke_7
            8 -> R.drawable.tier_badge_white_stroke_8
            9 -> R.drawable.tier_badge_white_stroke_9
            else -> R.drawable.tier_badge_white_stroke_0
        }
    }

    fun openLink(activity: FragmentActivity, url: String) {
        // Uri.parse does not validate the string; a URL that no app can handle is caught by the
        // resolve check below.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val chooser =
            Intent.createChooser(intent, StringResources.getString(R.string.chooser_title))
        // The plain VIEW intent is checked rather than the chooser, which always resolves; with no
        // handler the call does nothing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooser)
        }
    }

    fun applyTierBackground(background: RadialGradientBackground, tier: Int) {
        if (tier in 0..5) {
            // Within 0..5, tier 0 reaches the else branch and gets the tier 0 colours; hasGradient
            // and invalidate make the view redraw with the new colours.
            background.colors = when (tier) {
                1 -> RadialGradientBackground.GradientColors(
                    R.color.tier_level_1_bg_gradient_start,
                    R.color.tier_level_1_bg_gradient_end
                )
                2 -> RadialGradientBackground.GradientColors(
                    R.color.tier_level_2_bg_gradient_start,
                    R.color.tier_level_2_bg_gradient_end
                )
                3 -> RadialGradientBackground.GradientColors(
                    R.color.tier_level_3_bg_gradient_start,
                    R.color.tier_level_3_bg_gradient_end
                )
                4 -> RadialGradientBackground.GradientColors(
                    R.color.tier_level_4_bg_gradient_start,
                    R.color.tier_level_4_bg_gradient_end
                )
                5 -> RadialGradientBackground.GradientColors(
                    R.color.tier_level_5_bg_gradient_start,
                    R.color.tier_level_5_bg_gradient_end
                )
                else -> RadialGradientBackground.GradientColors(
                    R.color.tier_level_0_bg_gradient_start,
                    R.color.tier_level_0_bg_gradient_end
                )
            }
            background.hasGradient = true
            background.invalidate()
        } else {
            // Outside 0..5, tiers 6, 7 and 8 have their own images and every other value, such as
            // 11, uses tier_bg_9.
            val startRes = when (tier) {
                6 -> R.drawable.tier_bg_6
                7 -> R.drawable.tier_bg_7
                8 -> R.drawable.tier_bg_8
                else -> R.drawable.tier_bg_9
            }
            // The colours and the paint's shader are cleared so that no gradient from an earlier
            // call is left on the view.
            background.colors = null
            background.paint.shader = null
            background.invalidate()
            ImageLoader.loadCircleResource(startRes, background)
        }
    }
}
