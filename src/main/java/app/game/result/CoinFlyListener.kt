package app.game.result

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import app.glide.ImageLoader
import app.machine.regular.AnimationFrames
import app.state.DialogEvent
import app.ui.binding2.GameScreenBinding

/**
 * Called for each coin when it reaches the balance view: pulses the balance coin icon, resets the
 * flying coin to its start position and, after the last coin, finishes if the state is still loading.
 */
class CoinFlyListener(
    val binding: GameScreenBinding,
    val host: LevelUpAnimationDialog,
    val startX: Float,
    val startY: Float,
    val onFinished: () -> Unit,
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        val coin = binding.balanceView.binding.imageTwo
        // Scales to 110% about the icon's own centre; 0.5 relative to self is the midpoint on each
        // axis.
        val animation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
        // The pulse snaps back to normal size instead of holding at 110%.
        animation.setFillAfter(false)
        animation.setDuration(80L)
        coin.startAnimation(animation)
        // The first coin to arrive turns the outline on and the last turns it off, so it stays lit
        // while coins land.
        if (imageView == host.coinArray.first()) {
            binding.balanceView.setOutlined(true)
        }
        // Resets the coin to frame 0 and parks it hidden at the start point so it can fly again.
        ImageLoader.loadCircleResource(AnimationFrames.flipCoinFrames[0], imageView)
        imageView.setVisibility(View.INVISIBLE)
        imageView.setX(startX)
        imageView.setY(startY)
        if (imageView == host.coinArray.last()) {
            binding.balanceView.setOutlined(false)
            // Finishes only while the state is still Loading.
            if (host.state is DialogEvent.Loading) {
                onFinished()
            }
        }
    }
}
