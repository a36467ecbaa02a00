/*
 * Drives the promotion bar icon from the promotion UI status: progress starts an endless blink on
 * the right icon, default clears it, and other statuses leave it as is.
 */
package app.lobby

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.PromotionUiStatus
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PromotionBarStatusHandler(
    private val lobbyFragment: LobbyFragment
) : (PromotionUiStatus) -> Unit {

    override fun invoke(status: PromotionUiStatus) {
        when (status) {
            PromotionUiStatus.DEFAULT -> {
                // Back to the usual bar: the blinking icon stops.
                lobbyFragment.binding?.bottomSheetRoot?.iconRight?.clearAnimation()
            }
            PromotionUiStatus.PROGRESS -> {
                val promoImageView = lobbyFragment.binding?.bottomSheetRoot?.iconRight
                val sheetBehavior = lobbyFragment.bottomSheetBehavior
                // The blink starts only when the icon exists and the bottom sheet is collapsed;
                // any other sheet state or a missing binding leaves the icon still.
                if (promoImageView != null && sheetBehavior != null && sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Fades from full to 10% alpha over 500 ms, then reverses, so one full blink
                    // takes a second.
                    val blinkAnimation = AlphaAnimation(1.0f, 0.1f)
                    blinkAnimation.interpolator = LinearInterpolator()
                    blinkAnimation.duration = 500
                    blinkAnimation.repeatCount = Animation.INFINITE
                    blinkAnimation.repeatMode = Animation.REVERSE
                    promoImageView.startAnimation(blinkAnimation)
                }
            }
            else -> {}
        }
    }

}
