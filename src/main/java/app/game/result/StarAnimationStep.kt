/*
 * Launches one star per tick. The star at the shared counter's index is shown, moved along the
 * path and spun over 1060 ms, and then the counter advances. When the spin ends, the view goes to
 * StarFlyListener, and the spin animator is kept in dialog.animators. Ticks after the last star do
 * nothing.
 */
package app.game.result

import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.View
import app.ui.binding2.GameScreenBinding
import java.util.concurrent.atomic.AtomicReference

class StarAnimationStep(
    private val counter: AtomicReference<Int?>,
    private val dialog: LevelUpAnimationDialog,
    private val binding: GameScreenBinding,
    private val path: Path,
    private val startX: Float,
    private val startY: Float,
    private val onStarsHidden: () -> Unit,
    private val onStarsDone: () -> Unit
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val stars = dialog.starArray
        // The counter must be non-null. With three stars, for example, ticks with counter 0, 1 and
        // 2 launch stars and every later tick is ignored.
        if (counter.get()!! < stars.size) {
            val view = stars[counter.get()!!]
            view.visibility = android.view.View.VISIBLE

            // Move along path.
            val moveAnim = ObjectAnimator.ofFloat(view, android.view.View.X, android.view.View.Y, path).apply {
                duration = 1060
            }
            val starLanded = StarFlyListener(binding, dialog, onStarsHidden, onStarsDone, startX, startY)
            // The move and the spin both last 1060 ms, so the landing callback, which is attached
            // to the spin, fires as the star reaches the end of the path.
            val spinAnim = view.animate()
                .rotationBy(-200f)
                .setDuration(1060L)
                .withEndAction { starLanded(view) }
            moveAnim.start()
            dialog.animators.add(spinAnim)
            counter.set(counter.get()!! + 1)
        }
    }
}
