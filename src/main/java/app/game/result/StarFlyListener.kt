package app.game.result

import android.view.View
import android.widget.ImageView
import app.ui.binding2.GameScreenBinding

/**
 * Called for each star when it reaches the XP view; after the last star all stars return to their
 * start position.
 */
class StarFlyListener(
    val binding: GameScreenBinding,
    val host: LevelUpAnimationDialog,
    val onStarsHidden: () -> Unit,
    val onStarsDone: () -> Unit,
    val startX: Float,
    val startY: Float,
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        // Runs for every star, including the first and last.
        binding.xpView.refresh()
        if (imageView == host.starArray.first()) {
            binding.xpView.setOutlined(true)
            // onStarsHidden runs once, when the first star arrives.
            onStarsHidden()
        }
        imageView.setVisibility(View.INVISIBLE)
        if (imageView == host.starArray.last()) {
            // Stars are moved back only after the last one lands, so stars still flying keep their
            // paths.
            host.starArray.forEach { star ->
                star.setX(startX)
                star.setY(startY)
            }
            binding.xpView.setOutlined(false)
            onStarsDone()
        }
    }
}
