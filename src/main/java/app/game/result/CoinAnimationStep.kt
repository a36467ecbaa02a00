package app.game.result

import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.View
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.GameScreenBinding
import ui.levelup.FrameAnimator
import ui.levelup.FrameCountLimit
import ui.levelup.FrameCounter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicReference
import app.machine.regular.AnimationFrames

/**
 * Called once per tick; each call reveals the next coin in dialog.coinArray, moves it along path
 * and flips it through the coin frames. The shared counter is the index of the next coin.
 */
class CoinAnimationStep(
    private val counter: AtomicReference<Int?>,
    private val dialog: LevelUpAnimationDialog,
    private val binding: GameScreenBinding,
    private val path: Path,
    private val startX: Float,
    private val startY: Float,
    private val onComplete: () -> Unit
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val coins = dialog.coinArray
        // Once every coin has been shown, further ticks do nothing.
        if (counter.get()!! < coins.size) {
            val view = coins[counter.get()!!]
            view.visibility = android.view.View.VISIBLE

            // Move along path.
            val moveAnim = ObjectAnimator.ofFloat(view, android.view.View.X, android.view.View.Y, path).apply {
                duration = 1060
            }

            // Start frame animation.
            val frames = AnimationFrames.flipCoinFrames
            val callback = CoinFlyListener(binding, dialog, startX, startY, onComplete)
            // Each coin gets its own frame counter, so coins flip independently of one another.
            val frameCounter = Ref.IntRef()
            // Ticks every 270 ms, counted and limited, then observed on the main thread.
            val ticks = Observable.interval(270L, TimeUnit.MILLISECONDS)
            val counted = ticks.doOnNext { FrameCounter(frameCounter)(it) }
            // Frame ticks pass only while FrameCountLimit accepts the count, and are then moved to
            // the main thread because FrameAnimator changes the view.
            val frameLimited = counted.takeWhile { FrameCountLimit(frameCounter)(it) }
                .observeOn(AndroidSchedulers.mainThread())
            // Each tick plays the coin's flip frames once, one run after the other.
            val framed = frameLimited.concatMap { FrameAnimator(frames, view)(it) }
            // Runs CoinFlyListener for this view once the frame stream completes.
            // The subscription is added to dialog.disposables so it can be disposed together with
            // the dialog.
            dialog.addDisposable(
                framed.doOnComplete { callback(view) }
                    .subscribe({ }, { error -> error.printStackTrace() })
            )
            moveAnim.start()

            // Advanced only after both the move and the frame animation have started.
            counter.set(counter.get()!! + 1)
        }
    }
}
